package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click listener whose onClick takes no action, for views that need a listener set but no
 * behaviour.
 */
final class EmptyClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    EmptyClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
