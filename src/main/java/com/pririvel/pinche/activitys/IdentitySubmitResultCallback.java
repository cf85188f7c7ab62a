/*
 * Handles the integer result of submitting the identity photo. It first dismisses the progress
 * dialog if it is showing. On success it records the state and leaves the screen, routing
 * first-time setup by role; other codes show a toast.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class IdentitySubmitResultCallback implements ResultCallback {
    final InitIdentityActivity activity;

    IdentitySubmitResultCallback(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is unboxed below, so it must be a non-null Integer. 1 means success, -1 a
        // network error, and any other value of 0 or above a failed upload.
        Integer code = (Integer) result;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (code.intValue() == 1) {
            ToastUtils.show(App.getContext(), "已提交，请等待审核");
            // Set to 1 together with the submitted, awaiting-review toast.
            AppConfig.ivState = 1;
            // Outside first-time setup only this screen closes, back to the one that opened it.
            if (activity.isInit) {
                // finishAll runs before the next screen is started from this same activity.
                ActivityStack.getInstance().finishAll();
            } else {
                ActivityStack.getInstance().finishActivity(activity);
            }
            if (activity.isInit) {
                // Routing reads this activity's own userRole. Owners go on to InitDrivingActivity
                // with isInit true, and any other role starts nothing.
                if (activity.userRole == UserRole.Passenger) {
                    activity.nextIntent = new Intent(App.getContext(), HomeActivity.class);
                    activity.startActivity(activity.nextIntent);
                    return;
                } else if (activity.userRole == UserRole.Owner) {
                    activity.nextIntent = new Intent(App.getContext(), InitDrivingActivity.class);
                    activity.nextIntent.putExtra("isInit", true);
                    activity.startActivity(activity.nextIntent);
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        if (code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "照片上传失败，请重试");
        } else if (-1 == code.intValue()) {
            ToastUtils.show(App.getContext(), "网络异常");
        }
    }
}
