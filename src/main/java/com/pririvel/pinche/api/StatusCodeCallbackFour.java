package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

final class StatusCodeCallbackFour implements ResultCallback {
    final ResultCallback delegate;

    StatusCodeCallbackFour(ResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        int statusCode = ((org.a.a.a_2) response).b("code").b();
        delegate.onResult(statusCode);
    }
    
}
