/*
 * Click handler that re-enables the order screen's action button; the refund callbacks do the same
 * once their request returns.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class OrderEnableButtonClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderEnableButtonClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.actionButton.setEnabled(true);
    }
}
