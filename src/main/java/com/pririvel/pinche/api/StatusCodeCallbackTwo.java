package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Same as the other status callbacks: forwards only the reply's code.
 */
final class StatusCodeCallbackTwo implements ResultCallback {
    final ResultCallback delegate;

    StatusCodeCallbackTwo(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.a.a.a_2) response).b("code").b();
        delegate.onResult(statusCode);
    }
    
}
