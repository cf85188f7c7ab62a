/*
 * Forwards the reply's integer code unchanged to the callback, without reading any other field of
 * the reply.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CountHandler implements ResultCallback {

    private final ResultCallback callback;

    CountHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
