package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitCarActivity.onFirstClick.
 */
final class InitCarFirstClickListener implements View.OnClickListener {


  final InitCarActivity activity;

  InitCarFirstClickListener(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.openCarSetting();
  }
}
