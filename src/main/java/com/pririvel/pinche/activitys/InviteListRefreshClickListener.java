/*
 * Reloads the invite list with latitude and longitude reset to zero. This clears any position the
 * locate action stored on the activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class InviteListRefreshClickListener implements View.OnClickListener {
    final InviteListActivity activity;

    InviteListRefreshClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The menu popup is closed before the reload.
        InviteListActivity.dismissMenuPopup(activity);
        activity.latitude = 0.0d;
        activity.longitude = 0.0d;
        activity.loadInvites();
    }
}
