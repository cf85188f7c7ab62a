/*
 * Opens the blacklist popup by calling the activity's static showBlacklistPopup with the captured
 * order details activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderDetailsBlacklistPopupClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    OrderDetailsBlacklistPopupClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderDetailsActivity.showBlacklistPopup(activity);
    }
}
