/*
 * Any click finishes whatever activity ActivityStack holds as current, rather than finishing the
 * stored DisplayImageActivity directly.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.ActivityStack;

final class DisplayImageClickListener implements View.OnClickListener {

  final DisplayImageActivity activity;

  DisplayImageClickListener(DisplayImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ActivityStack.getInstance().finishCurrent();
  }
}
