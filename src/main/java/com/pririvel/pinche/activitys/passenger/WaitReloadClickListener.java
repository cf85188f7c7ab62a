/*
 * Wait-screen reload control calling the same refreshOrder that WaitHandler and the cancel and
 * poll callbacks use.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

final class WaitReloadClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   WaitReloadClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PWaitActivity.refreshOrder(this.activity);
   }
}
