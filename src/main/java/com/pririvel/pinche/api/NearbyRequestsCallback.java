/*
 * Turns a reply into a (code, OrderList) pair for the delegate. Unlike CarColorsHandler, the list
 * is never null: a code other than 1 still delivers a fresh OrderList that parse has not filled.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderList;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class NearbyRequestsCallback implements ResultCallback {
    final PairResultCallback delegate;

    NearbyRequestsCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        // Created before the code check, so the delegate can use the list without a null check.
        OrderList orderList = new OrderList();
        if (1 == statusCode) {
            orderList.parse(json);
        }
        delegate.onResult(statusCode, orderList);
    }
}
