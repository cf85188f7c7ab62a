package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Reply adapter that parses a RideInfo from the reply only when "code" is 1.
 */
final class ModelCallback
        implements ResultCallback {
    final ResultCallback callback;

    ModelCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        a_2 root = (a_2) result;
        int code = root.b("code").b();
        if (code == 1) {
            RideInfo ride = new RideInfo();
            ride.parse(root);
            callback.onSuccess(ride);
        } else {
            // Any other code reaches the caller as a null result. The caller has to treat null as
            // failure.
            callback.onSuccess(null);
        }
    }
}
