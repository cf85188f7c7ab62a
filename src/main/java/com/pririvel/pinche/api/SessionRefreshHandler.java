package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class SessionRefreshHandler implements ResultCallback {

    private final ResultCallback callback;

    SessionRefreshHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();

        // The session is refreshed only on code 1, and this happens before the caller gets the
        // code.
        if (code == 1) {
            AppConfig.refreshSession(json);
        }
        callback.callback(code);
    }
}
