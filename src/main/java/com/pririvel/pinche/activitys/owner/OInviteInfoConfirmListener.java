package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Forwards a click to the activity's showConfirmDialog, so the confirm logic stays in the activity.
 */
final class OInviteInfoConfirmListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoConfirmListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every click reaches showConfirmDialog. Repeated taps are not filtered here.
        OInviteInfoActivity.showConfirmDialog(activity);
    }

}
