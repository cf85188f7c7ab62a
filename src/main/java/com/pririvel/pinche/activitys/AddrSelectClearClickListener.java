package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. It only calls clearHistory on the activity.
 */
final class AddrSelectClearClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectClearClickListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearHistory();
    }
}
