package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to openDrivingPath on the owning activity; holds no state of its own.
 */
final class OInviteInfoRouteListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoRouteListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every click reaches openDrivingPath. Repeated taps are not filtered here.
        OInviteInfoActivity.openDrivingPath(activity);
    }

}
