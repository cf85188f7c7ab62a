package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. On the work shortcut it returns the work address.
 */
final class AddrSelectWorkClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectWorkClickListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static helper gets only the activity; the tapped view is not passed on.
        AddrSelectActivity.selectWorkAddress(activity);
    }
}
