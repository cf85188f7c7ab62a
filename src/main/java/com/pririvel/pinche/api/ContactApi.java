package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * The contacts of another version of the app, which are the users one follows here (ApiCalls follow,
 * unfollow and block). Each callback gets the reply's code.
 */
public final class ContactApi {

    private ContactApi() {
    }

    /**
     * Follows targetId as the current user from AppConfig.userId; the callback gets the reply's
     * code.
     */
    public static void addContact(long targetId, ResultCallback<Integer> back) {
        ApiCalls.follow(AppConfig.userId, targetId, back);
    }

    /**
     * Unlike the other two, the follower's id comes from the caller.
     */
    public static void deleteContact(long userId, long targetId, ResultCallback<Integer> back) {
        ApiCalls.unfollow(userId, targetId, back);
    }

    public static void addToBlacklist(long targetId, ResultCallback<Integer> back) {
        ApiCalls.block(AppConfig.userId, targetId, back);
    }
}
