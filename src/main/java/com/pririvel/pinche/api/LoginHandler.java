package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * On code 1 the login reply is stored via AppConfig.saveLogin before the caller is notified with
 * the code.
 */
final class LoginHandler implements ResultCallback {

    private final ResultCallback callback;

    LoginHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (code == 1) {
            AppConfig.saveLogin(json);
        }
        callback.callback(code);
    }
}
