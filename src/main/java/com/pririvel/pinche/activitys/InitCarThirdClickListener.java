package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitCarActivity.onThirdClick.
 */
final class InitCarThirdClickListener implements View.OnClickListener {

  final InitCarActivity activity;

  InitCarThirdClickListener(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.submitCarInfo();
  }
}
