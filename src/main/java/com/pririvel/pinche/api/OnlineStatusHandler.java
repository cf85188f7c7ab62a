package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class OnlineStatusHandler implements ResultCallback {

    final ResultCallback callback;

    OnlineStatusHandler(ResultCallback call) {
        callback = call;
    }

    @Override
    public void callback(Object result) {
        // Passes the raw server code through. Interpreting it is left to the caller.
        int code = ((a_2) result).b("code").b();
        callback.callback(code);
    }
}
