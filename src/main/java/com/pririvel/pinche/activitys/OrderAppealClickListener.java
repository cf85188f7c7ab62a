/*
 * Starts a refund appeal for the order on screen. It shows the loading dialog, then calls the API
 * with the current user id, the order id and an empty third argument; OrderAppealCallback later
 * dismisses the dialog and handles the result.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OrderAppealClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderAppealClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDefaultLoading();
        RideApi.appealRefund(AppConfig.userId, activity.orderId, "", new OrderAppealCallback(this));
    }
}
