package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsSecondaryClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsSecondaryClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new OrderRejectRefundClickListener(activity).onClick(v);
    }
}
