/*
 * Reports the reply code and the reply's vcodeMd5 string to the pair callback. A null reply is
 * handled here rather than thrown on.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class VcodeHandler implements ResultCallback {

    private final PairResultCallback callback;

    VcodeHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        // A null reply gives code 0 and no vcodeMd5.
        final JsonValue json = (JsonValue) result;
        int code = 0;
        if (null != json) {
            code = json.getOrCreate("code").asInt();
        }
        // vcodeMd5 is read whatever the code is, not only when the code is 1.
        callback.onResult(code, null == json ? null : json.getOrCreate("vcodeMd5").asString());
    }
}
