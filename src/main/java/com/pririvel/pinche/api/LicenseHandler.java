package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Forwards only the server code after the license upload.
 */
final class LicenseHandler implements ResultCallback {

    private final ResultCallback callback;

    LicenseHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        callback.callback(code);
    }
}
