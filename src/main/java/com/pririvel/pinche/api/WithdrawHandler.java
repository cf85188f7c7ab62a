/*
 * Forwards only the reply's integer code to the callback. No balance or record data is read from
 * the reply, so the caller acts on the code alone.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class WithdrawHandler implements ResultCallback {

    private final ResultCallback callback;

    WithdrawHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
