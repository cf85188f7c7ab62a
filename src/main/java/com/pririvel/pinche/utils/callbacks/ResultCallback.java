package com.pririvel.pinche.utils.callbacks;

/**
 * Callback with one untyped result; receivers cast it themselves.
 */
public interface ResultCallback {
    void onResult(Object result);
}
