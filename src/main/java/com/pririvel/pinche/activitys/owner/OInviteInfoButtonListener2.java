package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to handleButton2 on the owning activity; holds no state of its own.
 */
final class OInviteInfoButtonListener2 implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoButtonListener2(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OInviteInfoActivity.toggleChecked(activity);
    }

}
