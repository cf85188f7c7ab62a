package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Turns a reply into a parsed RideInfo when code is 1, otherwise passes null, so callers must
 * null-check.
 */
final class ModelCallbackAdapter implements ResultCallback {
    final ResultCallback delegate;

    ModelCallbackAdapter(ResultCallback realCallback) {
        this.delegate = realCallback;
    }
    
    @Override
    public final void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        // Only code 1 counts as success; any other value yields null.
        if (json.b("code").b() == 1) {
            RideInfo ride = new RideInfo();
            ride.parse(json);
            delegate.onResult(ride);
        } else {
            delegate.onResult(null);
        }            
    }
    
}
