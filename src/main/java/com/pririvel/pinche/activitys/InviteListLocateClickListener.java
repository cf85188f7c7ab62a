/*
 * Closes the menu popup, then requests a location. InviteListLocationTask stores the fix on the
 * activity and reloads the invites.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.LocationHolder;

final class InviteListLocateClickListener implements View.OnClickListener {
    final InviteListActivity activity;

    InviteListLocateClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InviteListActivity.dismissMenuPopup(activity);
        // The listener passes itself, and the task reaches the activity through it.
        LocationHolder.requestLocation(new InviteListLocationTask(this));
    }
}
