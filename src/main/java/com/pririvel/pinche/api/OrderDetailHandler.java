/*
 * Adapts the reply of the order-detail request into an OrderInfo for the wrapped callback, which
 * must check for null before use.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Calls back with the parsed OrderInfo on code 1, or with null otherwise.
 */
final class OrderDetailHandler implements ResultCallback {

    final ResultCallback callback;

    OrderDetailHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (code == 1) {
            // Each reply gets a new OrderInfo that the handler keeps no reference to, so parsed
            // orders are never shared between calls.
            final OrderInfo order = new OrderInfo();
            order.parse(json);
            callback.onResult(order);
        } else {
            callback.onResult(null);
        }
    }
}
