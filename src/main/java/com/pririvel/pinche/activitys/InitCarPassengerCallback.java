/*
 * On status 1, this sets the role to Passenger, saves AppConfig, opens HomeActivity and finishes
 * this InitCarActivity. Other statuses do nothing.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InitCarPassengerCallback implements ResultCallback {

  final InitCarActivity activity;

  InitCarPassengerCallback(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    Integer ret = (Integer) result;
    if (ret.intValue() == 1) {
      AppConfig.role = UserRole.Passenger;
      try {
        AppConfig.saveToPrefs();
      } catch (Exception e) {
        // A failed save is only printed, so the role stays changed in memory and navigation still
        // happens.
        e.printStackTrace();
      }
      activity.startActivity(new Intent(activity, HomeActivity.class));
      ActivityStack.getInstance().finishActivity(activity);
    }
  }
}
