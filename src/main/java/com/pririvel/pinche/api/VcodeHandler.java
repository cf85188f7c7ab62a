package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class VcodeHandler implements ResultCallback {

    private final PairResultCallback callback;

    VcodeHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        // The null check covers only the code. The vcodeMd5 read below still dereferences json, so
        // a null reply throws.
        final a_2 json = (a_2) result;
        int code = 0;
        if (null != json) {
            code = json.b("code").b();
        }
        callback.callback(code, json.b("vcodeMd5").d());
    }
}
