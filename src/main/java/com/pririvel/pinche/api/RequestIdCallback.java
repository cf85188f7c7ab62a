package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Reads the integer "code" and the long "requestID" from a JSON reply and passes both to the pair
 * callback. The requestID is read as a long and forwarded even when the status is not 1.
 */
final class RequestIdCallback implements ResultCallback {
    final PairResultCallback delegate;

    RequestIdCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        long requestId = json.getOrCreate("requestID").asLong();
        this.delegate.onResult(statusCode, requestId);
    }
}
