/*
 * On a click, opens ZoneActivity for the member in App.chatMember, passing zone 2 with that
 * member's user id and name as extras.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.App;
import com.pririvel.pinche.activitys.ZoneActivity;

/**
 * PTraceActivity车主头像点击监听器
 */
final class OwnerZoneClickListener implements View.OnClickListener {
    final PTraceActivity activity;

    OwnerZoneClickListener(PTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // With no owner known yet, or an owner id of 0, nothing opens.
        if (App.chatMember == null || 0 == App.chatMember.userID)
            return;

        Intent intent = new Intent(this.activity, ZoneActivity.class);
        intent.putExtra("zone", 2);

        // The user id and name come from the same App.chatMember checked above, so both extras
        // describe the member that passed the guard.
        intent.putExtra("userID", App.chatMember.userID);
        intent.putExtra("name", App.chatMember.name);
        this.activity.startActivity(intent);
    }
}
