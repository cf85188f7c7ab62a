/*
 * Forwards a tap on the refund-or-appeal button to the activity's static applyRefundOrAppeal for
 * the captured order details activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsRefundOrAppealClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsRefundOrAppealClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailsActivity.applyRefundOrAppeal(activity);
    }
}
