/*
 * Holds one InitDrivingActivity; any click on the attached view starts the photo upload, ignoring
 * the view argument.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitDrivingActivity.uploadPhotos.
 */
final class InitDrivingSubmitClickListener implements View.OnClickListener {

  final InitDrivingActivity activity;

  InitDrivingSubmitClickListener(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.uploadPhotos();
  }
}
