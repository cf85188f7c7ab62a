package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Parses an OrderPoolRef from every reply, whatever the code.
 */
final class ObjectResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    ObjectResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        OrderPoolRef order = new OrderPoolRef();
        // Parsing is not gated on code 1, so failed replies are parsed too.
        order.parse(json);
        this.delegate.onComplete(statusCode, order);
    }
}
