/*
 * Like InviteBackClickListener and InviteRouteClickListener, it forwards a click on the
 * invite-info screen to one activity method and keeps only the activity reference.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to toggleAccepted.
 */
final class InviteAcceptedToggleListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteAcceptedToggleListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.toggleAccepted();
   }
}
