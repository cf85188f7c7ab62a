package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's "code" and an OrderPoolRef to the pair callback. load runs on the reply
 * before the status is looked at, so the delegate receives a loaded, non-null OrderPoolRef on
 * every status.
 */
final class TakeRequestCallback implements ResultCallback {
    final PairResultCallback delegate;

    TakeRequestCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        OrderPoolRef order = new OrderPoolRef();
        order.load(json);
        this.delegate.onResult(statusCode, order);
    }
}
