package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Passes an OrderDetail only on code 1; otherwise the second argument is null.
 */
final class NullableResultCallbackTwo implements ResultCallback {
    final PairResultCallback delegate;

    NullableResultCallbackTwo(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        // Null unless the code is 1; delegates must handle the null case.
        OrderDetail order = null;
        if (1 == statusCode) {
            order = new OrderDetail();
            order.parse(json);
        }
        this.delegate.onComplete(statusCode, order);
    }
    
}
