/*
 * Turns the integer result of a withdrawal request into UI feedback. On 1 it disables the submit
 * button, clears the account and amount inputs, shows a success toast and refreshes the balance.
 * Code 43 and code 22 get their own toasts, for a repeat request within the month and for too
 * little balance. Other non-negative codes show a generic failure, -1 shows a network error, and
 * any other negative code shows nothing.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ApplyWithdrawCallback
        implements ResultCallback {
    final AccountBalanceActivity activity;

    ApplyWithdrawCallback(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Integer code = (Integer) result;
        if (code.intValue() == 1) {
            activity.submitButton.setClickable(false);
            activity.alipayAccountInput.setText("");
            activity.amountInput.setText("");
            ToastUtils.show(activity, "提现申请成功，请等待审核");
            activity.refreshBalance();
        } else if (code.intValue() == 43) {
            ToastUtils.show(activity, "本月内不能再次申请");
        } else
        if (code.intValue() == 22) {
            ToastUtils.show(activity, "账户余额不足");
        } else {
            if (code.intValue() >= 0) {
                ToastUtils.show(activity, "提现申请失败");
            } else if (-1 == code.intValue()) {
                ToastUtils.show(activity, "网络异常");
            }
        }
    }
}
