package com.pririvel.pinche.api;

import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with the parsed OrderDetail on code 1, or with null otherwise.
 */
final class OrderDetailHandler implements ResultCallback {

    final ResultCallback callback;

    OrderDetailHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (code == 1) {
            final OrderDetail order = new OrderDetail();
            order.parse(json);
            callback.callback(order);
        } else {
            callback.callback(null);
        }
    }
}
