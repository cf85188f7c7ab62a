package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.TradeRecord;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Always calls back with the code. The TradeRecord is empty unless the code is 1.
 */
final class PaymentHandler implements ResultCallback {

    private final PairResultCallback callback;

    PaymentHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        final TradeRecord data = new TradeRecord();
        if (1 == code) {
            data.load(json);
        }
        callback.callback(code, data);
    }
}
