/*
 * Click listener holding the wait screen; onClick is empty, so a click on it does nothing.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

final class EmptyWaitClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   EmptyWaitClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
   }
}
