package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class ApplyRefundClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    ApplyRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDefaultLoading();
        RideApi.appealRefund(AppConfig.userId, activity.orderId, "", new ApplyRefundCallback(this));
    }
}
