/*
 * Handles the login request's result code. It first dismisses the progress dialog, whatever the
 * code. On 1 it records the phone, registers the chat account, resets the update time, saves the
 * config, navigates by role and closes the login screen. Other non-negative codes show an error
 * toast, with 21 meaning a wrong code, and -1 shows a network error.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.App;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class LoginCompleteCallback implements ResultCallback {
    final LoginActivity activity;

    LoginCompleteCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // Codes below -1 only dismiss the dialog and show no toast.
        int resultCode = (Integer) result;
        this.activity.dismissProgressDialog();

        if (resultCode == 1) {// 登录成功
            AppConfig.phone = this.activity.phone;

            // 注册聊天身份
            String imAccount = String.valueOf(AppConfig.userId);
            // The user id string is passed as both arguments.
            ChatUtil.registerImAccount(imAccount, imAccount);

            // 0 clears any postpone time that MainDismissListener may have stored.
            AppConfig.setUpdateTime(0);

            // A save failure is only logged, and login still goes on to navigation.
            try {
                AppConfig.saveToPrefs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // 按身份导航
            DialogUtil.navigateByRole(this.activity);

            // 关闭当前界面
            ActivityStack.getInstance().finishCurrent();
        } else if (resultCode >= 0) {
            if (resultCode == 21) {
                ToastUtils.show(App.instance, "验证码错误");
            } else {
                ToastUtils.show(App.instance, "登录失败");
            }
        } else if (-1 == resultCode) {
            ToastUtils.show(App.instance, "网络异常");
        }
    }
}
