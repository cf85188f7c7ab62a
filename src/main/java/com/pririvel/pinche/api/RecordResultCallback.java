package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderSummary;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's "code" and an OrderSummary to the pair callback. The summary is loaded from
 * the reply without checking the status, so even a failed call delivers a loaded, non-null
 * OrderSummary.
 */
final class RecordResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    RecordResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        OrderSummary orderSummary = new OrderSummary();
        orderSummary.load(json);
        delegate.onResult(statusCode, orderSummary);
    }
}
