/*
 * Passes a share tap to the invite button by simulating a click on it, so both run the invite
 * button's handler.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * 转发点击到邀请按钮
 */
final class ShareClickListener implements View.OnClickListener {
    final InviteListActivity activity;

    ShareClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.inviteButton.performClick();
    }
}
