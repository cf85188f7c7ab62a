package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Reduces any JSON reply to its integer "code" and hands that one status value to the wrapped
 * single-argument callback.
 */
final class StatusCodeCallback implements ResultCallback {
    final ResultCallback delegate;

    StatusCodeCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.json.JsonValue) response).getOrCreate("code").asInt();
        delegate.onResult(statusCode);
    }
    
}
