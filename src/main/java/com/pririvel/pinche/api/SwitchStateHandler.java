package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * On code 1 it calls back with the two state values. On any other code the callback is never
 * invoked.
 */
final class SwitchStateHandler implements ResultCallback {

    private final PairResultCallback callback;

    SwitchStateHandler(PairResultCallback call) {
        callback = call;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (1 == code) {
            int ivState = json.b("ivState").b();
            int dvState = json.b("dvState").b();
            // pushNum is read but its value is discarded.
            json.b("pushNum").b();
            callback.callback(ivState, dvState);
        }
    }
}
