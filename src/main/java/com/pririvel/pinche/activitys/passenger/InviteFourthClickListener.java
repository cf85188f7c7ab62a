package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to shareInvite.
 */
final class InviteFourthClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteFourthClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.toggleShownFlag();
   }
}
