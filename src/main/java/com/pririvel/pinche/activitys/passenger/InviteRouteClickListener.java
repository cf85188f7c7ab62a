/*
 * Route control on the invite-info screen; the listener keeps only the activity and calls
 * openDrivingPath with no arguments.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to openDrivingPath.
 */
final class InviteRouteClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteRouteClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.openDrivingPath();
   }
}
