package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class WithdrawHandler implements ResultCallback {

    private final ResultCallback callback;

    WithdrawHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        // Forwards only the server code. No reply fields are parsed.
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        callback.callback(code);
    }
}
