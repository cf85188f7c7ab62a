/*
 * Handles the integer result of an InitDrivingActivity photo submission. It dismisses the progress
 * dialog if it is showing. Success sets dvState to 1 and leaves the screen, and failures show a
 * toast chosen by code.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InitDrivingSubmitCallback implements ResultCallback {
    final InitDrivingActivity activity;

    InitDrivingSubmitCallback(InitDrivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is unboxed below, so it must be a non-null Integer; 1 means success.
        Integer code = (Integer) result;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (code.intValue() == 1) {
            ToastUtils.show(App.getContext(), "已提交，请等待审核");
            // Set together with the submitted, awaiting-review toast.
            AppConfig.dvState = 1;
            // During first-time setup every stacked activity is finished and the home screen is
            // then started fresh; otherwise only this screen closes, back to the one that opened it.
            if (activity.isInit) {
                ActivityStack.getInstance().finishAll();
            } else {
                ActivityStack.getInstance().finishActivity(activity);
            }
            if (activity.isInit) {
                activity.nextIntent = new Intent(App.getContext(), HomeActivity.class);
                activity.startActivity(activity.nextIntent);
                return;
            }
            return;
        }
        // Codes of 0 and above other than 1 get the retry toast and -1 gets the network toast.
        // Anything below -1 shows nothing.
        if (code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "照片上传失败，请重试");
        } else if (-1 == code.intValue()) {
            ToastUtils.show(App.getContext(), "网络异常");
        }
    }
}
