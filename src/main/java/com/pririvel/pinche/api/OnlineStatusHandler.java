/*
 * Casts the reply and forwards its integer code in one step. No other field of the reply is read.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class OnlineStatusHandler implements ResultCallback {

    final ResultCallback callback;

    OnlineStatusHandler(ResultCallback call) {
        callback = call;
    }

    @Override
    public void onResult(Object result) {
        int code = ((JsonValue) result).getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
