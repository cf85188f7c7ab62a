/*
 * Forwards the reply's integer code, and nothing else, to the wrapped callback. The caller decides
 * what each code value means.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class LocationHandler implements ResultCallback {

    final ResultCallback callback;

    LocationHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
