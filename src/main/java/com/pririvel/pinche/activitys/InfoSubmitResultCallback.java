/*
 * Handles the integer result of saving the profile. After the progress dialog closes, success
 * copies the profile's name, sex and addresses into AppConfig and saves them. It then either
 * continues first-time setup by role or closes this screen; failures show a toast.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InfoSubmitResultCallback implements ResultCallback {
    final InitInfoActivity activity;

    InfoSubmitResultCallback(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is unboxed below, so a null would throw. 1 means success, -1 a network error,
        // and any other value of 0 or above a save failure.
        Integer code = (Integer) result;
        activity.dismissProgressDialog();
        if (code.intValue() == 1) {
            AppConfig.isInited = true;
            AppConfig.name = activity.profile.name;
            AppConfig.sex = activity.profile.sex;
            AppConfig.homeAddress = activity.profile.home;
            AppConfig.workAddress = activity.profile.work;
            // A failure to save is only printed. The AppConfig values stay set in memory and
            // navigation still goes ahead.
            try {
                AppConfig.saveToPrefs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.isInit) {
                AppConfig.isInited = true;
                // Routing uses the global AppConfig.role, not a role passed to this screen. Owners
                // go next to InitCarActivity, flagged as first-time setup.
                if (AppConfig.role == UserRole.Passenger) {
                    Intent homeIntent = new Intent(App.getContext(), HomeActivity.class);
                    activity.startActivity(homeIntent);
                    return;
                } else if (AppConfig.role == UserRole.Owner) {
                    Intent carIntent = new Intent(App.getContext(), InitCarActivity.class);
                    carIntent.putExtra("isInit", true);
                    activity.startActivity(carIntent);
                    return;
                } else {
                    return;
                }
            }
            // The edit path closes only this screen, back to the one that opened it.
            ActivityStack.getInstance().finishActivity(activity);
            return;
        }
        if (code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "设置用户信息失败，请重试");
        } else if (-1 == code.intValue()) {
            ToastUtils.show(App.getContext(), "网络异常");
        }
    }
}
