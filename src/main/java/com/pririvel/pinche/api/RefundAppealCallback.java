package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Forwards the reply's integer "code" to the single-argument callback; every other field of the
 * JSON reply is dropped unread.
 */
final class RefundAppealCallback implements ResultCallback {
    final ResultCallback delegate;

    RefundAppealCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.json.JsonValue) response).getOrCreate("code").asInt();
        this.delegate.onResult(statusCode);
    }
    
}
