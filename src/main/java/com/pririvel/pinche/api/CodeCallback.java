package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Reply adapter that passes on only the integer "code" from the reply.
 */
final class CodeCallback
        implements ResultCallback {
    final ResultCallback callback;

    CodeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        a_2 root = (a_2) result;
        int code = root.b("code").b();
        // The code is boxed and passed as the result, not the whole reply.
        callback.onSuccess(code);
    }
}
