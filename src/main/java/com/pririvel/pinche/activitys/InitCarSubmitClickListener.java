/*
 * Holds one InitCarActivity; any click on the attached view submits the form, whichever view it
 * is.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitCarActivity.submitCarInfo.
 */
final class InitCarSubmitClickListener implements View.OnClickListener {

  final InitCarActivity activity;

  InitCarSubmitClickListener(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.submitCarInfo();
  }
}
