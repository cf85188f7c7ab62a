/*
 * Receives the picked departure time string and passes it to InviteSetActivity.updateTime, then
 * calls updateAddresses on the same screen.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 出发时间选择回调
 */
final class InviteSetTimeCallback implements ResultCallback {
    final InviteSetActivity activity;

    InviteSetTimeCallback(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String time = (String) result;

        InviteSetActivity.updateTime(this.activity, time);
        InviteSetActivity.updateAddresses(this.activity);
    }
}
