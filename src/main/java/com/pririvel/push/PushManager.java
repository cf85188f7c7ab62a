package com.pririvel.push;

import com.pririvel.pinche.utils.AppConfig;

/**
 * Hands out the push client while a user is logged in; null before.
 */
public final class PushManager {

    private static final PushClient CLIENT = new PushClient();

    private PushManager() {
    }

    public static PushClient getClient() {
        // userId 0 or less means no login, so callers must check for null.
        return AppConfig.userId > 0 ? CLIENT : null;
    }
}
