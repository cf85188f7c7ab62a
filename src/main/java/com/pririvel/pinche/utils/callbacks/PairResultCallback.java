package com.pririvel.pinche.utils.callbacks;

/**
 * Callback with a status and a result; both are untyped and cast by the receiver.
 * Callers of other versions of the app name their types instead (PairResultCallback<Integer, List>).
 */
public interface PairResultCallback<S, R> {
    public void onResult(S status,R result);
}
