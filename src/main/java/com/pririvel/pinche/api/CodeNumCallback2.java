package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Reply adapter that reads the integers "code" and "num" and passes them as the pair result.
 */
final class CodeNumCallback2
        implements ResultCallback {
    final PairResultCallback callback;

    CodeNumCallback2(PairResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast without a check. A reply of any other type throws ClassCastException.
        a_2 root = (a_2) result;
        int statusCode = root.b("code").b();
        int statusNum = root.b("num").b();
        callback.onResult(statusCode, statusNum);
    }
}
