package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with a WalletRecord loaded from the reply on code 1, otherwise with null.
 */
final class WalletInfoHandler implements ResultCallback {

    private final ResultCallback callback;

    WalletInfoHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (1 == code) {
            final WalletRecord record = new WalletRecord();
            record.load(json);
            callback.callback(record);
        } else {
            callback.callback(null);
        }
    }
}
