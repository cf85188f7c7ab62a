package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Always passes a non-null OrderPoolRef, filled only when the code is 1.
 */
final class OptionalResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    OptionalResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        OrderPoolRef order = new OrderPoolRef();
        if (1 == statusCode) {
            order.parse(json);
        }
        this.delegate.onComplete(statusCode, order);
    }
    
}
