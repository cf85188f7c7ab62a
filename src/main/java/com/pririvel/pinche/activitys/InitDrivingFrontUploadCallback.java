package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Stores the front photo URL and submits only when the back URL is already present; a failed
 * upload (null) goes to submitDrivingPhotos at once, which reports it. Called on the upload thread,
 * it does its work on the main thread.
 */
final class InitDrivingFrontUploadCallback implements ResultCallback {

  final InitDrivingActivity activity;

  InitDrivingFrontUploadCallback(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    activity.runOnUiThread(() -> {
      // The field is set before the check, so the back callback, running later on the same main
      // thread, sees this URL.
      activity.frontUrl = (String) result;
      if (result == null || activity.backUrl != null) {
        activity.submitDrivingPhotos(activity.frontUrl, activity.backUrl);
      }
    });
  }
}
