/*
 * On code 1 it passes the reply to AppConfig.refreshSession before forwarding the code, so shared
 * session state is updated first. Any other code is forwarded with no change to that state.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class SessionRefreshHandler implements ResultCallback {

    private final ResultCallback callback;

    SessionRefreshHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();

        if (code == 1) {
            AppConfig.refreshSession(json);
        }
        callback.onResult(code);
    }
}
