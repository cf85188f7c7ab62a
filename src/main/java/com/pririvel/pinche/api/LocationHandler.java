package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class LocationHandler implements ResultCallback {

    final ResultCallback callback;

    LocationHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        // Forwards the server code unchanged. Nothing from the reply body is used.
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        callback.callback(code);
    }
}
