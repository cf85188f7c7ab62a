/*
 * Reduces a JSON reply to its integer "code" and passes that status to the wrapped callback; no
 * other field is read.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class QuitPoolCallback implements ResultCallback {
    final ResultCallback delegate;

    QuitPoolCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.json.JsonValue) response).getOrCreate("code").asInt();
        delegate.onResult(statusCode);
    }
    
}
