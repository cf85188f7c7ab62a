/*
 * Passes only the reply's integer code to the callback. The body is not parsed, so the caller
 * judges the outcome from that code alone.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CarSaveHandler implements ResultCallback {

    private final ResultCallback callback;

    CarSaveHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
