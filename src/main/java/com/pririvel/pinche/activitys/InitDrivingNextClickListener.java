package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Uses the same uploadPhotos handler as the submit listener.
 */
final class InitDrivingNextClickListener implements View.OnClickListener {

  final InitDrivingActivity activity;

  InitDrivingNextClickListener(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // A tap on either the next or the submit button makes the same uploadPhotos call.
    activity.uploadPhotos();
  }
}
