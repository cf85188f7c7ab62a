package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Routes a click to toggleInsured on the owning activity; holds no state of its own.
 */
final class OInviteInfoInsuranceListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoInsuranceListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every click reaches toggleInsured. Repeated taps are not filtered here.
        OInviteInfoActivity.toggleInsured(activity);
    }

}
