package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to handleButton1 on the owning activity; holds no state of its own.
 */
final class OInviteInfoButtonListener1 implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoButtonListener1(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OInviteInfoActivity.viewInsurancePolicy(activity);
    }

}
