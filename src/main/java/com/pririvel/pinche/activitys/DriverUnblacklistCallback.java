/*
 * Handles the unblock result for the order's owner. On success it clears the owner's flag, so the
 * next click asks to block again.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class DriverUnblacklistCallback implements ResultCallback{
    final OrderBlacklistClickListener owner;

    DriverUnblacklistCallback(OrderBlacklistClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object status) {
        owner.activity.dismissProgressDialog();
        // Other non-negative codes show a failure toast; negative codes only close the dialog.
        if((Integer)status == 1) {
            owner.activity.orderInfo.owner.isBlacklisted = false;
            ToastUtils.show(owner.activity, "已取消");
        } else if((Integer)status >= 0) {
            ToastUtils.show(owner.activity, "取消失败");
        }
    }
}
