/*
 * Opens ZoneActivity for one user when the photo is clicked. The user id is captured when the
 * listener is built, and the name is read later from the activity.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.ZoneActivity;

final class OInviteInfoZoneListener implements View.OnClickListener {

    final OInviteInfoLoadCallback callback;

    final long userId;

    OInviteInfoZoneListener(OInviteInfoLoadCallback callback, long userId) {
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(callback.activity, ZoneActivity.class);
        i.putExtra("zone", 2);
        i.putExtra("userID", userId);
        // The name comes from inviteInfo at click time. OInviteInfoLoadCallback sets that field
        // before it attaches this listener.
        i.putExtra("name", callback.activity.inviteInfo.user.name);
        callback.activity.startActivity(i);
    }

}
