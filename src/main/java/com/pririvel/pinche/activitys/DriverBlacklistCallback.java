/*
 * Handles the result of blocking the order's owner, reaching the order screen through
 * owner.owner.activity.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class DriverBlacklistCallback implements ResultCallback{
    final DriverBlacklistConfirmClickListener owner;

    DriverBlacklistCallback(DriverBlacklistConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object status) {
        owner.owner.activity.dismissProgressDialog();
        // Status must be a non-null Integer. 1 means success; other non-negative codes show a
        // failure toast; negative codes only close the loading dialog.
        if((Integer)status == 1) {
            owner.owner.activity.runOnUiThread(new DriverBlacklistedRunnable(this));
        } else if((Integer)status >= 0) {
            ToastUtils.show(owner.owner.activity, "拉黑失败");
        }
    }
}
