/*
 * Calls the VoidCallback when the reply code is zero or positive. For a negative code nothing is
 * called, so the caller gets no signal at all in that case.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

import org.json.JsonValue;

final class CompleteHandler implements ResultCallback {

    private final VoidCallback callback;

    CompleteHandler(VoidCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (code >= 0) {
            callback.onComplete();
        }
    }
}
