/*
 * Click handler that starts InviteSetActivity from the invite list screen. The held
 * InviteListActivity serves as both the launch context and the starter.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 打开邀请设置页面
 */
final class InviteButtonListener implements View.OnClickListener {
    final InviteListActivity activity;

    InviteButtonListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, InviteSetActivity.class);
        this.activity.startActivity(intent);
    }
}
