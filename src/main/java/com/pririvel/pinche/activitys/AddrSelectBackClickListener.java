package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. It only calls goBack on the activity.
 */
final class AddrSelectBackClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectBackClickListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.goBack();
    }
}
