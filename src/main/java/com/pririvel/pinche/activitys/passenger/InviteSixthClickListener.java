package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to finishInvite, the same call as the fifth listener.
 */
final class InviteSixthClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteSixthClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.swapAvatars();
   }
}
