package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Hands the single-argument callback a RideInfo parsed from the reply when "code" is 1, and null
 * otherwise. The status itself is not passed on, so callers can tell success from failure only by
 * the null.
 */
final class PoolUsersCallback implements ResultCallback {
    final ResultCallback delegate;

    PoolUsersCallback(ResultCallback realCallback) {
        this.delegate = realCallback;
    }
    
    @Override
    public final void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        if (json.getOrCreate("code").asInt() == 1) {
            RideInfo ride = new RideInfo();
            ride.parse(json);
            delegate.onResult(ride);
        } else {
            delegate.onResult(null);
        }            
    }
    
}
