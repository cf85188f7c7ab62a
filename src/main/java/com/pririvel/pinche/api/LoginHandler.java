/*
 * On code 1 it gives the whole reply to AppConfig.saveLogin before the callback gets the code, so
 * saved login state is in place when the callback runs. Other codes only forward the code.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class LoginHandler implements ResultCallback {

    private final ResultCallback callback;

    LoginHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (code == 1) {
            AppConfig.saveLogin(json);
        }
        callback.onResult(code);
    }
}
