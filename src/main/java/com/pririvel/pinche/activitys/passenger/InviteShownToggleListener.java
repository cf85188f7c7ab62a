/*
 * Toggle control on the invite-info screen, built like InviteAcceptedToggleListener; each click
 * makes exactly one toggleShownFlag call with no arguments.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to toggleShownFlag.
 */
final class InviteShownToggleListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteShownToggleListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.toggleShownFlag();
   }
}
