/*
 * Each click passes the stored activity to the static submitter; the clicked view is not used.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {

  final FeedbackActivity activity;

  FeedbackClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    FeedbackActivity.submitFeedback(activity);
  }
}
