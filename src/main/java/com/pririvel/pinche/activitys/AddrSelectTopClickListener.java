package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. It only calls goSearch on the activity.
 */
final class AddrSelectTopClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectTopClickListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.goSearch();
    }
}
