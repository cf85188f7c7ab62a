/*
 * Opens RmbHintActivity from the order details screen.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class RmbHintClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    RmbHintClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, RmbHintActivity.class));
    }
}
