package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Forwards a click to the activity's refresh, so the reload logic stays in the activity.
 */
final class OInviteInfoRefreshListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoRefreshListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OInviteInfoActivity.showConfirmDialog(activity);
    }

}
