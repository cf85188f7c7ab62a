package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderSummary;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Parses an OrderSummary from every reply and passes it with the code.
 */
final class RecordResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    RecordResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        OrderSummary orderSummary = new OrderSummary();
        // Parsing does not depend on the code, so failed replies are parsed too.
        orderSummary.parse(json);
        delegate.onComplete(statusCode, orderSummary);
    }
}
