package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. It only calls submitRefund on the activity.
 */
final class ApplyRefundSubmitClickListener
        implements View.OnClickListener {
    final ApplyRefundActivity activity;

    ApplyRefundSubmitClickListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static helper gets only the activity; the tapped view is not used.
        ApplyRefundActivity.submitRefund(activity);
    }
}
