package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to handleButton4 on the owning activity; holds no state of its own.
 */
final class OInviteInfoButtonListener4 implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoButtonListener4(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OInviteInfoActivity.openDrivingPath(activity);
    }

}
