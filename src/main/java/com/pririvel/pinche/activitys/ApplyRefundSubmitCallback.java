package com.pririvel.pinche.activitys;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ApplyRefundSubmitCallback
        implements ResultCallback {
    final ApplyRefundActivity activity;

    ApplyRefundSubmitCallback(ApplyRefundActivity applyrefundactivity) {
        activity = applyrefundactivity;
    }

    /**
     * Code 1 hides the status layout and submit button and shows the form and confirm button.
     * Other non-negative codes toast a failure, and -1 a network error.
     */
    @Override
    public final void onResult(Object obj) {
        Integer integer = (Integer) obj;
        if (integer.intValue() == 1) {
            activity.refundStatusLayout.setVisibility(8);
            activity.formLayout.setVisibility(0);
            activity.submitButton.setVisibility(8);
            activity.confirmButton.setVisibility(0);
        } else
        if (integer.intValue() >= 0)
            ToastUtils.show(App.instance, "申请退款失败");
        else if (-1 == integer.intValue())
            ToastUtils.show(App.instance, "网络异常");
    }
}
