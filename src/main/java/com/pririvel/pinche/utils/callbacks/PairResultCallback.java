package com.pririvel.pinche.utils.callbacks;

/**
 * Callback with a status and a result; both are untyped and cast by the receiver.
 */
public interface PairResultCallback {
    public void onResult(Object status,Object result);
}
