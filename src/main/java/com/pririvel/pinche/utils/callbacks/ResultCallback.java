package com.pririvel.pinche.utils.callbacks;

/**
 * Callback with one untyped result; receivers cast it themselves.
 * Callers of other versions of the app name its type instead (ResultCallback<Integer>).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
