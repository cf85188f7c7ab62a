/*
 * Reads the integer "code" field from a JSON reply and passes only that status to the wrapped
 * callback, discarding the rest; a non-JsonValue response fails the cast.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class CancelRequestCallback implements ResultCallback {
    final ResultCallback delegate;

    CancelRequestCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.json.JsonValue) response).getOrCreate("code").asInt();
        delegate.onResult(statusCode);
    }
    
}
