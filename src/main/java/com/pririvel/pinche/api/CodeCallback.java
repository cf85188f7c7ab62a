/*
 * Adapts a raw JSON reply down to its integer "code" field, which the wrapped callback receives as
 * its result; the rest of the reply is ignored.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CodeCallback
        implements ResultCallback {
    final ResultCallback callback;

    CodeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        JsonValue root = (JsonValue) result;
        int code = root.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
