/*
 * Click listener with an empty body for PTraceActivity's end prompt confirm button; the held
 * activity is never used.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * PTraceActivity结束提示对话框的确定按钮监听器
 */
final class PTraceNoopClickListener implements View.OnClickListener {
    final PTraceActivity activity;

    PTraceNoopClickListener(PTraceActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
    }
}
