package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Back-photo counterpart of InitDrivingFrontUploadCallback: stores the uploaded back photo URL and
 * submits only when the front URL is already present, or reports a failed upload (null) at once.
 * Called on the upload thread, it does its work on the main thread.
 */
final class InitDrivingBackUploadCallback implements ResultCallback {
  final InitDrivingActivity activity;

  InitDrivingBackUploadCallback(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    activity.runOnUiThread(() -> {
      activity.backUrl = (String) result;
      // Whichever upload finishes second submits both URLs; a null from either submits at once, so
      // submitDrivingPhotos must accept a null URL.
      if (result == null || activity.frontUrl != null) {
        activity.submitDrivingPhotos(activity.frontUrl, activity.backUrl);
      }
    });
  }
}
