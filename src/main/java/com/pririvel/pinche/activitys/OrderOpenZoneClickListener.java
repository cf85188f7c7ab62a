package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Opens the zone of the order's other party, ignoring which view was clicked.
 */
final class OrderOpenZoneClickListener implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderOpenZoneClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the activity is passed, so its current state decides which zone opens.
        OrderDetailsActivity.openUserZone(activity);
    }
}
