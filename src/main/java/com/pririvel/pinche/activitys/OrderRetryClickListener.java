package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Forwards a retry click to the order details activity, ignoring which view was clicked.
 */
final class OrderRetryClickListener implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderRetryClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailsActivity.openUserZone(activity);
    }
}
