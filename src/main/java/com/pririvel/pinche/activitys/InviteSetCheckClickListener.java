/*
 * Click handler for the agreement checkbox on the invite settings screen.
 * InviteSetActivity.toggleChecked flips the checked state itself.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * 邀请设置页勾选协议侦听器
 */
final class InviteSetCheckClickListener implements View.OnClickListener {
    final InviteSetActivity activity;

    InviteSetCheckClickListener(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InviteSetActivity.toggleChecked(this.activity);
    }
}
