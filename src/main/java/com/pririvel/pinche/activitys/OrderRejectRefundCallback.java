/*
 * Handles the server's answer after the user rejects a refund. It closes the loading dialog,
 * updates the order screen on success, and then always re-enables the action button.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OrderRejectRefundCallback implements ResultCallback {
    final OrderRejectRefundClickListener owner;

    OrderRejectRefundCallback(OrderRejectRefundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object statusCode) {
        owner.activity.dismissProgressDialog();
        if(((Integer)statusCode) == 1) {
            ToastUtils.show(App.getContext(), "操作成功");
            owner.activity.statusText.setText("已拒绝退款");
            owner.activity.hintText.setText("拒绝退款，乘客24小时内可发起申述");
            owner.activity.actionLayout.setVisibility(View.GONE);
            OrderDetailsActivity.markRefreshed(owner.activity);
        } else {
            ToastUtils.show(App.getContext(), "操作失败");
        }
        owner.activity.actionButton.setEnabled(true);
    }
}
