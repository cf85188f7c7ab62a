package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Stores the first value and submits only when the second value is already present.
 */
final class InitDrivingStringCallback implements ResultCallback {

  final InitDrivingActivity activity;

  InitDrivingStringCallback(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Object result) {
    activity.firstValue = (String) result;
    if (activity.secondValue != null) {
      InitDrivingActivity.submitDriving(activity, activity.firstValue, activity.secondValue);
    }
  }
}
