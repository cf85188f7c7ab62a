package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's "code" and an OrderPoolRef to the pair callback. Unlike the callbacks that
 * check the status first, load runs on the whole reply whatever the code, so the delegate always
 * gets a loaded, non-null OrderPoolRef.
 */
final class ObjectResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    ObjectResultCallback(PairResultCallback delegate) {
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
