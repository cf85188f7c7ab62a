package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Reads only the integer "code" field from the JSON reply and forwards it to the wrapped callback,
 * whether or not it marks success.
 */
final class RefundAnswerCallback implements ResultCallback {
    final ResultCallback delegate;

    RefundAnswerCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.json.JsonValue) response).getOrCreate("code").asInt();
        delegate.onResult(statusCode);
    }
    
}
