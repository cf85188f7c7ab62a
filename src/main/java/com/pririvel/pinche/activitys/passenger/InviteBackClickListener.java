/*
 * Back control of the invite-info screen; the click closes PInviteInfoActivity through finish
 * without sending any request.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to finish.
 */
final class InviteBackClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteBackClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
