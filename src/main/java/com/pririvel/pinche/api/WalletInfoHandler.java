/*
 * Loads a new WalletRecord from a code-1 reply and gives it to the callback. Any other code gives
 * null, so callers must check before reading the record.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class WalletInfoHandler implements ResultCallback {

    private final ResultCallback callback;

    WalletInfoHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (1 == code) {
            final WalletRecord record = new WalletRecord();
            record.load(json);
            callback.onResult(record);
        } else {
            callback.onResult(null);
        }
    }
}
