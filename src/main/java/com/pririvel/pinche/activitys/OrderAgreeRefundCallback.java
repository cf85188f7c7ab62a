/*
 * Handles the server's answer after the user agrees to a refund. It closes the loading dialog and
 * updates the order screen on success. It shows a toast that depends on the status code, then
 * re-enables the action button.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OrderAgreeRefundCallback implements ResultCallback{

    final OrderAgreeRefundClickListener owner;

    OrderAgreeRefundCallback(OrderAgreeRefundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object statusCode) {
        owner.activity.dismissProgressDialog();

        // 1 is success, other non-negative codes are failures, and -1 is a network error.
        // Negatives below -1 show no toast, but the button is still re-enabled.
        if(((Integer)statusCode) == 1) {
            ToastUtils.show(App.getContext(), "操作成功");
            owner.activity.statusText.setText("已同意退款");
            owner.activity.hintText.setText("已退款给乘客，订单结束");
            owner.activity.actionLayout.setVisibility(View.GONE);
            OrderDetailsActivity.markRefreshed(owner.activity);
        } else if(((Integer)statusCode) >= 0) {
            ToastUtils.show(App.getContext(), "操作失败");
        } else if(-1 == (Integer)statusCode) {
            ToastUtils.show(App.getContext(), "网络异常");
        }

        owner.activity.actionButton.setEnabled(true);
    }
}
