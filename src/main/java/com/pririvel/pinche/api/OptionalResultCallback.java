package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's "code" and an OrderPoolRef to the pair callback. The OrderPoolRef is always
 * created but is loaded from the reply only when code is 1, so other statuses deliver an unloaded
 * instance rather than null.
 */
final class OptionalResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    OptionalResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        OrderPoolRef order = new OrderPoolRef();
        if (1 == statusCode) {
            order.load(json);
        }
        this.delegate.onResult(statusCode, order);
    }
    
}
