/*
 * Click handler that rejects the refund on the current order. It shows the loading dialog, then
 * calls answerRefund with false for the current user and the order id.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OrderRejectRefundClickListener implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderRejectRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDefaultLoading();
        RideApi.answerRefund(AppConfig.userId, activity.orderId, false,
            new OrderRejectRefundCallback(this));
    }
}
