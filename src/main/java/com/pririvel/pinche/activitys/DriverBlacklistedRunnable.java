/*
 * Run on the UI thread after a successful block. It flags the order's owner as blacklisted, so the
 * next blacklist click unblocks instead.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;

final class DriverBlacklistedRunnable implements Runnable{

    final DriverBlacklistCallback owner;

    DriverBlacklistedRunnable(DriverBlacklistCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.owner.activity.orderInfo.owner.isBlacklisted = true;
        ToastUtils.show(owner.owner.owner.activity, "车主已被拉黑");
    }
}
