package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * PTraceActivity结束提示对话框的确定按钮监听器
 */
final class PTraceClickListener implements View.OnClickListener {
    final PTraceActivity activity;

    PTraceClickListener(PTraceActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
    }
}
