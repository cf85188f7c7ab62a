/*
 * Hands the callback the reply code together with a DistanceEstimate that is never null but is
 * loaded from the JSON only when the code is 1.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.DistanceEstimate;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CodeDataHandler implements ResultCallback {

    private final PairResultCallback callback;

    CodeDataHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        // It is created before the check so that failing codes still pass an object, left as
        // constructed.
        final DistanceEstimate data = new DistanceEstimate();
        if (1 == code) {
            data.load(json);
        }
        callback.onResult(code, data);
    }
}
