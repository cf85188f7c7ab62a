/*
 * Handles the integer result code of a refund request. Code 1 hides the refund status view and
 * shows the form, with the confirm button in place of submit. Other non-negative codes show a
 * failure toast, -1 shows a network error toast, and any other negative code shows nothing.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ApplyRefundSubmitCallback
        implements ResultCallback {
    final ApplyRefundActivity activity;

    ApplyRefundSubmitCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Integer code = (Integer) result;
        if (code.intValue() == 1) {
            activity.refundStatusLayout.setVisibility(View.GONE);
            activity.formLayout.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.VISIBLE);
        } else
        if (code.intValue() >= 0)
            ToastUtils.show(App.instance, "申请退款失败");
        else if (-1 == code.intValue())
            ToastUtils.show(App.instance, "网络异常");
    }
}
