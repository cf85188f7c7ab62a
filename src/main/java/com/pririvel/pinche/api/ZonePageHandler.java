/*
 * Adapts a raw reply to a pair callback carrying the code and a PassengerInfo parsed from the
 * whole reply, not from a nested node.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.PassengerInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Calls back with the code and, on code 1, the parsed zone page (PassengerInfo); otherwise null.
 */
final class ZonePageHandler implements ResultCallback {

    private final PairResultCallback callback;

    ZonePageHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        PassengerInfo info = null;
        if (1 == code) {
            info = new PassengerInfo();
            info.parse(json);
        }
        // Unlike UserListHandler, failure yields null here, so callers must check the code before
        // using info.
        callback.onResult(code, info);
    }
}
