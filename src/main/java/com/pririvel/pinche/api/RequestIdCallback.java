package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Reports the code and requestID together whatever the code is.
 */
final class RequestIdCallback implements ResultCallback {
    final PairResultCallback delegate;

    RequestIdCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        // requestID is read even when the code signals failure.
        long requestId = json.b("requestID").c();
        this.delegate.onComplete(statusCode, requestId);
    }
}
