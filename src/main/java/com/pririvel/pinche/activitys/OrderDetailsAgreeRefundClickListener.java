/*
 * Forwards an agree-refund click to a new OrderAgreeRefundClickListener built for the same
 * activity, passing the clicked view along.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsAgreeRefundClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsAgreeRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new OrderAgreeRefundClickListener(activity).onClick(v);
    }
}
