/*
 * Turns the U.M.2 reply into the number behind the unread badge that NoticeCenter's listener
 * receives.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Calls back with the reply's "num" on code 1, and with 0 otherwise.
 */
final class NoticeCountHandler implements ResultCallback {

    private final ResultCallback callback;

    NoticeCountHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        // Starting at 0 makes the callback fire once on every reply. A failed call then looks the
        // same as having no new notices, unlike LikeCountHandler, which stays silent on failure.
        int num = 0;
        if (1 == json.getOrCreate("code").asInt()) {
            num = json.getOrCreate("num").asInt();
        }
        callback.onResult(num);
    }
}
