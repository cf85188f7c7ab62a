/*
 * Turns a JSON reply into a RideInfo for the wrapped callback. Only a "code" of 1 gets a RideInfo
 * parsed from the whole reply; any other code, such as 0 or 2, passes null, so callers must check
 * for null.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class PoolRidesCallback
        implements ResultCallback {
    final ResultCallback callback;

    PoolRidesCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        JsonValue root = (JsonValue) result;
        int code = root.getOrCreate("code").asInt();
        if (code == 1) {
            RideInfo ride = new RideInfo();
            ride.parse(root);
            callback.onResult(ride);
        } else {
            callback.onResult(null);
        }
    }
}
