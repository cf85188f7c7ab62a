package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Passes an OrderDetail only on code 1; otherwise the second argument is null.
 */
final class NullableResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    NullableResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        // Stays null unless the code is 1, so delegates must null-check it.
        OrderDetail order = null;
        if (1 == statusCode) {
            order = new OrderDetail();
            order.parse(json);
        }
        delegate.onComplete(statusCode, order);
    }
}
