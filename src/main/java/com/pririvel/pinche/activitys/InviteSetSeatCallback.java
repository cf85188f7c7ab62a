package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 设置邀请回调
 *
 */
final class InviteSetSeatCallback implements ResultCallback {
    final InviteSetActivity activity;

    InviteSetSeatCallback(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String setText = (String) result;
        this.activity.noteText.setText(setText);
        this.activity.inviteData.dayCount = Integer.parseInt(setText);
    }
}
