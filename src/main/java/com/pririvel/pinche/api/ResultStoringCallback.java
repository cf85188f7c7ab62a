package com.pririvel.pinche.api;

import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Fills a TripInfo supplied by the caller instead of creating one. When code is 1, the reply is
 * parsed into that shared object before the delegate hears the status, so the delegate can read it
 * at once. Both branches forward only the status.
 */
final class ResultStoringCallback implements ResultCallback {
    final TripInfo result;
    final ResultCallback delegate;
    
    ResultStoringCallback(TripInfo result, ResultCallback delegate) {
        this.result = result;
        this.delegate = delegate;
    }

    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        if (statusCode == 1) {
            result.parse(json);
            delegate.onResult(statusCode);
        } else {
            delegate.onResult(statusCode);
        }
    }
    
}
