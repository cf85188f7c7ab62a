/*
 * Holds one InitCarActivity and ignores which view was clicked, so every click on any attached
 * view opens the car setting.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitCarActivity.openCarSetting.
 */
final class InitCarBrandClickListener implements View.OnClickListener {


  final InitCarActivity activity;

  InitCarBrandClickListener(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.openCarSetting();
  }
}
