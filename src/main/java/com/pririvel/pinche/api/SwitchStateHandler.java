/*
 * On code 1 it reads two integer states, ivState and dvState, from the reply and passes them to
 * the pair callback in that order.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class SwitchStateHandler implements ResultCallback {

    private final PairResultCallback callback;

    SwitchStateHandler(PairResultCallback call) {
        callback = call;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        // For any code other than 1 the callback is never invoked, so a caller waiting on it gets
        // no failure signal.
        if (1 == code) {
            int ivState = json.getOrCreate("ivState").asInt();
            int dvState = json.getOrCreate("dvState").asInt();
            json.getOrCreate("pushNum").asInt();
            callback.onResult(ivState, dvState);
        }
    }
}
