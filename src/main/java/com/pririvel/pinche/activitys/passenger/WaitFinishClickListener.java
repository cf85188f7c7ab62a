package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Closes the popup, then finishes the wait flow.
 */
final class WaitFinishClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   WaitFinishClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.dismissPopup();
      this.activity.showGiveUpDialog();
   }
}
