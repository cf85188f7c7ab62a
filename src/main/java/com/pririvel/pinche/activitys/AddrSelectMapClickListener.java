package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. On the action bar (地图选点) it opens the map picker.
 */
final class AddrSelectMapClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectMapClickListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static helper gets only the activity; the tapped view is not passed on.
        AddrSelectActivity.openMapSelect(activity);
    }
}
