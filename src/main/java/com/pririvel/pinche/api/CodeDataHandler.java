package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.DistanceEstimate;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Always calls back with the code and a DistanceEstimate. The estimate is only filled from the
 * reply when the code is 1, otherwise it is left unloaded.
 */
final class CodeDataHandler implements ResultCallback {

    private final PairResultCallback callback;

    CodeDataHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        final DistanceEstimate data = new DistanceEstimate();
        if (1 == code) {
            data.load(json);
        }
        callback.callback(code, data);
    }
}
