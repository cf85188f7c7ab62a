/*
 * Unpacks a JSON reply into its integer "code" and "num" fields and passes both to the pair
 * callback. The "num" field is read and forwarded whatever the status is.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class CodeNumCallback implements ResultCallback {
    final PairResultCallback delegate;

    CodeNumCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        int num = json.getOrCreate("num").asInt();
        this.delegate.onResult(statusCode, num);
    }
}
