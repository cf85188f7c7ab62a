package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to swapAvatars, the same call as InvitePhotoSwapListener.
 */
final class InviteAvatarSwapListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InviteAvatarSwapListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Avatar and photo taps share swapAvatars, so a change to it affects both.
      this.activity.swapAvatars();
   }
}
