package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to viewInsurancePolicy on the owning activity; holds no state of its own.
 */
final class OInviteInfoPolicyListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoPolicyListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every click reaches viewInsurancePolicy. Repeated taps are not filtered here.
        OInviteInfoActivity.viewInsurancePolicy(activity);
    }

}
