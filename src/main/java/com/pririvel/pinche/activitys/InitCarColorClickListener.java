/*
 * Holds one InitCarActivity; any click on the attached view opens colour choice, whichever view it
 * is.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to InitCarActivity.openCarColor.
 */
final class InitCarColorClickListener implements View.OnClickListener {

  final InitCarActivity activity;

  InitCarColorClickListener(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.openCarColor();
  }
}
