/*
 * Gives the callback the reply code together with a TradeRecord. The record is never null but is
 * loaded from the reply only when the code is 1.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.TradeRecord;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class PaymentHandler implements ResultCallback {

    private final PairResultCallback callback;

    PaymentHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        // It is built before the check so that codes other than 1 still pass an unloaded record
        // rather than null.
        final TradeRecord data = new TradeRecord();
        if (1 == code) {
            data.load(json);
        }
        callback.onResult(code, data);
    }
}
