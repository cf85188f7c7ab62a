package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsPrimaryClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsPrimaryClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new OrderAgreeRefundClickListener(activity).onClick(v);
    }
}
