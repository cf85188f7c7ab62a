package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Forwards only the integer code from the reply to the delegate.
 */
final class StatusCodeCallbackThree implements ResultCallback {
    final ResultCallback delegate;

    StatusCodeCallbackThree(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.a.a.a_2) response).b("code").b();
        delegate.onResult(statusCode);
    }
    
}
