/*
 * Handles the result of the code request. On 1 it stores the returned referral code on the login
 * screen. Other non-negative codes show a failure toast, and -1 shows a network error.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class LoginVerifyCodeCallback implements PairResultCallback {
    final LoginActivity activity;

    LoginVerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object code, Object data) {
        int resultCode = (Integer) code;
        // The cast runs before the code is checked, so data must be a String or null on every
        // path.
        String referralCode = (String) data;
        if (resultCode == 1) {
            this.activity.referralCode = referralCode;
        } else if (resultCode >= 0) {
            ToastUtils.show(App.instance, "获取验证码失败");
        } else if (-1 == resultCode) {
            ToastUtils.show(App.instance, "网络异常");
        }
    }
}
