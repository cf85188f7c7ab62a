package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsQuaternaryClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsQuaternaryClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailsActivity.showBlacklistPopup(activity);
    }
}
