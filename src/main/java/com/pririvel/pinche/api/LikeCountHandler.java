package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * On code 1 calls back with the post's like count ("zans"); on any other code it stays silent.
 */
final class LikeCountHandler implements ResultCallback {

    private final ResultCallback callback;

    LikeCountHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        // Any other code, -1 included, drops the reply and the callback is never called.
        if (1 == json.getOrCreate("code").asInt()) {
            callback.onResult(json.getOrCreate("zans").asInt());
        }
    }
}
