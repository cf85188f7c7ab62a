package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to joinInvite.
 */
final class InviteFirstClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteFirstClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
