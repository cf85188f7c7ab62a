/*
 * Forwards only the reply's integer code to the wrapped callback. No other field of the reply is
 * read, and the caller interprets the code.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class LicenseHandler implements ResultCallback {

    private final ResultCallback callback;

    LicenseHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
