package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Closes the popup, then asks whether to give up waiting.
 */
final class WaitGiveUpClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   WaitGiveUpClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.dismissPopup();
      this.activity.showGiveUpDialog();
   }
}
