/*
 * Dismiss listener for the dialog that ArriveCallback shows; closing it by any route calls
 * PTraceActivity.exitPool(null), and the stored callback is never read.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.DialogInterface;

/**
 * ArriveCallback行程结束对话框的关闭监听器
 */
final class CancelDismissListener implements DialogInterface.OnDismissListener {
    final ArriveCallback callback;

    CancelDismissListener(ArriveCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PTraceActivity.exitPool(null);
    }
}
