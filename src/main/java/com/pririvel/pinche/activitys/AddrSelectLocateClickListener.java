package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. It only calls goMyCurrentLocation on the activity.
 */
final class AddrSelectLocateClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectLocateClickListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.goMyCurrentLocation();
    }
}
