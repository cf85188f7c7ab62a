package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Stores the first value and submits only when the second value is already present.
 */
final class InitDrivingStringCallback implements ResultCallback {

  final InitDrivingActivity activity;

  InitDrivingStringCallback(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    activity.firstField = (String) result;
    if (activity.secondField != null) {
      activity.submitDrivingPhotos(activity.firstField, activity.secondField);
    }
  }
}
