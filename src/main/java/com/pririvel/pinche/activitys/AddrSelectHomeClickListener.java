package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. On the home shortcut it returns the home address.
 */
final class AddrSelectHomeClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectHomeClickListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static helper gets only the activity; the tapped view is not passed on.
        AddrSelectActivity.selectHomeAddress(activity);
    }
}
