package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Opens or closes the popup menu on the wait screen.
 */
final class WaitClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   WaitClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.togglePopup();
   }
}
