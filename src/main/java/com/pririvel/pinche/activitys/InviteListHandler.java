/*
 * Handles message 2 from the invite list by opening ZoneActivity for the user of the invite at
 * position arg1. It passes zone 2 and that user's id and name.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.entity.InviteRequest;

final class InviteListHandler extends Handler {
    final InviteListActivity activity;

    InviteListHandler(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 2) {
            // arg1 indexes inviteList directly, with no header offset, and must be within the
            // list's range.
            int index = msg.arg1;
            Intent intent = new Intent(this.activity, ZoneActivity.class);
            intent.putExtra("zone", 2);
            intent.putExtra("userID", ((InviteRequest) this.activity.inviteList.get(index)).userInfo.userId);
            intent.putExtra("name", ((InviteRequest) this.activity.inviteList.get(index)).userInfo.name);
            this.activity.startActivity(intent);
        }
    }
}
