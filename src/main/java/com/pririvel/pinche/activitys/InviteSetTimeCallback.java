package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 邀请名称输入回调
 */
final class InviteSetTimeCallback implements ResultCallback {
    final InviteSetActivity activity;

    InviteSetTimeCallback(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String setText = (String) result;

        InviteSetActivity.updateTime(this.activity, setText);
        InviteSetActivity.updateAddresses(this.activity);
    }
}
