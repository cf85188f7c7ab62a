/*
 * Runs after the car details are submitted. In initMode, success marks the user as having a car
 * and moves on to InitDrivingActivity without finishing this screen. Outside initMode, success
 * either marks the car and opens HomeActivity when the caller set "backToPassenger", or just
 * closes this screen.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * On result 1, the next step depends on initMode and on the "backToPassenger" extra. A
 * result of -1 shows a network error; other failures do nothing.
 */
final class InitCarSubmitCallback implements ResultCallback {

  final InitCarActivity activity;

  InitCarSubmitCallback(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    Integer ret = (Integer) result;
    if (ret == 1) {
      if (activity.initMode) {
        AppConfig.isCared = true;
        // The application context only names the target component; the launch itself still goes
        // through the activity.
        Intent intent = new Intent(App.getContext(), InitDrivingActivity.class);
        activity.startActivity(intent);
      } else {
        final boolean backToPassenger = activity.getIntent().getBooleanExtra("backToPassenger", false);
        if (backToPassenger) {
          AppConfig.isCared = true;
          final Intent intent = new Intent(activity, HomeActivity.class);
          activity.startActivity(intent);
        } else {
          ActivityStack.getInstance().finishActivity(activity);
        }
      }
    } else if ((-1 == ret)) {
      ToastUtils.show(activity, "网络异常");
    }
  }
}
