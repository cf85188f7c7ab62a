package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;
import com.pririvel.pinche.utils.callback.VoidCallback;

import org.a.a.a_2;

/**
 * Calls back for any non-negative code, not just 1. Negative codes produce no callback.
 */
final class CompleteHandler implements ResultCallback {

    private final VoidCallback callback;

    CompleteHandler(VoidCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (code >= 0) {
            callback.callback();
        }
    }
}
