/*
 * Reports the result of the commute push setting request with a toast.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class PushSettingCommuteCallback implements ResultCallback {

    final SettingActivity activity;

    PushSettingCommuteCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object resultObj) {
        Integer result = (Integer) resultObj;

        // Result codes: 1 is success, other non-negative values are failure, -1 is a network
        // error; other negatives show nothing.
        if (result == 1) {
            ToastUtils.show(activity, "推送设置上成功");
        } else if (result >= 0) {
            ToastUtils.show(activity, "推送设置上失败");
        } else if (-1 == result) {
            ToastUtils.show(activity, "网络异常");
        }
    }
}
