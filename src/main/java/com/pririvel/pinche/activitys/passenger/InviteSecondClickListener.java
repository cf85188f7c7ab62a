package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to showCancelInvite.
 */
final class InviteSecondClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteSecondClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.toggleAccepted();
   }
}
