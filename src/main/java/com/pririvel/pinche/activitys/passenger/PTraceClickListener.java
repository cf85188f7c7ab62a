package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * PTraceActivity匿名内部类五/View点击监听器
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
