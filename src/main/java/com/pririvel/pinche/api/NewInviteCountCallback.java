/*
 * Adapts a JSON reply into a pair result: the integer "code" field goes first and the integer
 * "num" field second to the wrapped PairResultCallback, as RideApi.getNewInviteCount uses it.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class NewInviteCountCallback
        implements ResultCallback {
    final PairResultCallback callback;

    NewInviteCountCallback(PairResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        JsonValue root = (JsonValue) result;
        int statusCode = root.getOrCreate("code").asInt();
        int statusNum = root.getOrCreate("num").asInt();
        callback.onResult(statusCode, statusNum);
    }
}
