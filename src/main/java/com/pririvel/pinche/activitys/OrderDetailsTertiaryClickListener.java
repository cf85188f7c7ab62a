package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsTertiaryClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsTertiaryClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailsActivity.applyRefundOrAppeal(activity);
    }
}
