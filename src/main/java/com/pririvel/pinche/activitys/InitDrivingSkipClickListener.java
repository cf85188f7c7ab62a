/*
 * Holds one InitDrivingActivity; any click on the attached view skips straight home, ignoring the
 * view argument.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitDrivingActivity.goHome.
 */
final class InitDrivingSkipClickListener implements View.OnClickListener {

  final InitDrivingActivity activity;

  InitDrivingSkipClickListener(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.goHome();
  }
}
