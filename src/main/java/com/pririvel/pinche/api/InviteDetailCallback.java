package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Turns a JSON reply into a status and an OrderDetail for the pair callback. The OrderDetail is
 * created and parsed only when code is 1, so on any other status the delegate gets null as its
 * second value.
 */
final class InviteDetailCallback implements ResultCallback {
    final PairResultCallback delegate;

    InviteDetailCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        OrderDetail order = null;
        if (1 == statusCode) {
            order = new OrderDetail();
            order.parse(json);
        }
        this.delegate.onResult(statusCode, order);
    }
    
}
