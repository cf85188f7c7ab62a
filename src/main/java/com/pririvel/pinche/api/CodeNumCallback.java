package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Reports the code and the num field together, whatever the code.
 */
final class CodeNumCallback implements ResultCallback {
    final PairResultCallback delegate;

    CodeNumCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        // num is read even when the code signals failure.
        int num = json.b("num").b();
        this.delegate.onComplete(statusCode, num);
    }
}
