package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to requestCancel.
 */
final class InviteThirdClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteThirdClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.openDrivingPath();
   }
}
