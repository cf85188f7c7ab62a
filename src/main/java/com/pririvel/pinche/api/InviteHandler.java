/*
 * On code 1 it stores the reply's sNum in the shared AppConfig.seatNum before forwarding the code,
 * so the callback already sees the new value.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class InviteHandler implements ResultCallback {

    final ResultCallback callback;

    InviteHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        // sNum is read for every reply but written to the config only when the code is 1.
        final int sNum = json.getOrCreate("sNum").asInt();
        json.getOrCreate("rNum").asInt();
        if (1 == code) {
            AppConfig.seatNum = sNum;
        }
        callback.onResult(code);
    }
}
