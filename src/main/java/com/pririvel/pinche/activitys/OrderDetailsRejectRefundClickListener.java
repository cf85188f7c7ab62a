/*
 * Forwards a reject-refund click to a new OrderRejectRefundClickListener built for the same
 * activity, passing the clicked view along.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsRejectRefundClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsRejectRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new OrderRejectRefundClickListener(activity).onClick(v);
    }
}
