/*
 * Receives the chosen seat count as a string. It shows the string in noteText and stores it as an
 * integer in the invite's dayCount.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 座位数选择回调
 *
 */
final class InviteSetSeatCallback implements ResultCallback {
    final InviteSetActivity activity;

    InviteSetSeatCallback(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String seats = (String) result;
        this.activity.noteText.setText(seats);
        // parseInt throws NumberFormatException if the result is not a decimal integer string.
        this.activity.inviteData.dayCount = Integer.parseInt(seats);
    }
}
