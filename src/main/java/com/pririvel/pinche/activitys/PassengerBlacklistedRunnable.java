/*
 * Run on the UI thread after a successful block. It flags the order's passenger as blacklisted, so
 * the next blacklist click unblocks instead.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;

final class PassengerBlacklistedRunnable implements Runnable{

    final PassengerBlacklistCallback owner;

    PassengerBlacklistedRunnable(PassengerBlacklistCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.owner.activity.orderInfo.passenger.isBlacklisted = true;
        ToastUtils.show(owner.owner.owner.activity, "乘客已被拉黑");
    }
}
