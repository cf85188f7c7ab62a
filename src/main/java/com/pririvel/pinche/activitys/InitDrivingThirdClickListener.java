package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitDrivingActivity.onThirdClick.
 */
final class InitDrivingThirdClickListener implements View.OnClickListener {

  final InitDrivingActivity activity;

  InitDrivingThirdClickListener(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.goHome();
  }
}
