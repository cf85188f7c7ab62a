/*
 * Dismiss listener that, however the dialog is closed, calls PTraceActivity.exitPool with null;
 * the stored activity reference is never read.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.DialogInterface;

/**
 * PTraceActivity结束提示对话框的关闭监听器
 */
final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    final PTraceActivity activity;

    ActivityDismissListener(PTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PTraceActivity.exitPool(null);
    }
}
