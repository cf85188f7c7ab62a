package com.pririvel.pinche.api;

import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's status and a new TripInfo to the pair callback. The TripInfo is parsed from
 * the reply only when code is 1, so any other status delivers an empty, non-null instance.
 */
final class TypedResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    TypedResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response; 
        int statusCode = json.getOrCreate("code").asInt();
        TripInfo result = new TripInfo();
        if (1 == statusCode) {
            result.parse(json);
        }
        this.delegate.onResult(statusCode, result);
    }
    
}
