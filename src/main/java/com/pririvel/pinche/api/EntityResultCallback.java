/*
 * Turns a JSON reply into a status and an OrderList for the pair callback. The list is filled from
 * the reply only when code is 1, so any other status still delivers a freshly constructed,
 * unfilled OrderList rather than null.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderList;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class EntityResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    EntityResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        OrderList orderList = new OrderList();
        if (1 == statusCode) {
            orderList.parse(json);
        }
        delegate.onResult(statusCode, orderList);
    }
}
