package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Clears the location so that invites are loaded without a position filter.
 */
final class InviteListRefreshClickListener implements View.OnClickListener {
    final InviteListActivity activity;

    InviteListRefreshClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // access$600 runs before the reload.
        InviteListActivity.access$600(activity);
        activity.latitude = 0.0d;
        activity.longitude = 0.0d;
        activity.loadInvites();
    }
}
