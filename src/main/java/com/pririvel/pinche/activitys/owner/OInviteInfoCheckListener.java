package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to toggleChecked on the owning activity; holds no state of its own.
 */
final class OInviteInfoCheckListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoCheckListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every click reaches toggleChecked. Repeated taps are not filtered here.
        OInviteInfoActivity.toggleChecked(activity);
    }

}
