/*
 * Receives the integer result of the appeal request started by OrderAppealClickListener and first
 * dismisses that listener's loading dialog. On result 1 it hides the refund and action controls,
 * reloads the order and shows a toast that the appeal is pending.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OrderAppealCallback implements ResultCallback {

    final OrderAppealClickListener parent;

    OrderAppealCallback(OrderAppealClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object object) {
        Integer result = (Integer) object;

        parent.activity.dismissProgressDialog();

        // Result codes: 1 is success, any other non-negative value is a failed appeal, -1 is a
        // network error; other negative values show nothing.
        if (result == 1) {
            parent.activity.refundButton.setVisibility(View.GONE);
            parent.activity.actionLayout.setVisibility(View.GONE);
            // Reloading redraws the details screen for the order's new state.
            parent.activity.loadOrder();
            ToastUtils.show(parent.activity.getApplicationContext(), "申述正在被后台处理，等待中");

        } else if (result >= 0) {
            ToastUtils.show(parent.activity.getApplicationContext(), "申述失败，请重新操作");

        } else if (-1 == result) {
            ToastUtils.show(parent.activity.getApplicationContext(), "网络异常");
        }
    }
}
