/*
 * Callback with no arguments, run once some work has completed.
 */
package com.pririvel.pinche.utils.callbacks;

public interface VoidCallback {
    public void onComplete();
}
