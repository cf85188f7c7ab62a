package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Parses an OrderPoolRef from every reply and passes it with the code.
 */
final class ObjectResultCallbackTwo implements ResultCallback {
    final PairResultCallback delegate;

    ObjectResultCallbackTwo(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        OrderPoolRef order = new OrderPoolRef();
        // Runs for any code, so fields may come from a failed reply.
        order.parse(json);
        this.delegate.onComplete(statusCode, order);
    }
}
