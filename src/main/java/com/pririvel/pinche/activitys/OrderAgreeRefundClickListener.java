/*
 * Click handler that agrees to the refund on the current order. It shows the loading dialog, then
 * calls answerRefund with true for the current user and the order id.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OrderAgreeRefundClickListener implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderAgreeRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDefaultLoading();
        RideApi.answerRefund(AppConfig.userId, activity.orderId, true,
            new OrderAgreeRefundCallback(this));
    }
}
