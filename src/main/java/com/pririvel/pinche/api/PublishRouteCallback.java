package com.pririvel.pinche.api;

import com.pririvel.pinche.model.PoolList;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Hands the single-argument callback a PoolList parsed from the reply when "code" is 1, and null
 * for any other status. The code value is not forwarded, so a null result is the only failure
 * signal.
 */
final class PublishRouteCallback implements ResultCallback {
    final ResultCallback delegate;

    PublishRouteCallback(ResultCallback realCallback) {
        this.delegate = realCallback;
    }
    
    @Override
    public final void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        if (json.getOrCreate("code").asInt() == 1) {
            PoolList pool = new PoolList();
            pool.parse(json);
            delegate.onResult(pool);
        } else {
            delegate.onResult(null);
        }            
    }
    
}
