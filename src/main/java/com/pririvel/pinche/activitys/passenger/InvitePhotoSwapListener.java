package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * Passes the click to swapAvatars, the same call as InviteAvatarSwapListener.
 */
final class InvitePhotoSwapListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   InvitePhotoSwapListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Photo and avatar taps share swapAvatars, so a change to it affects both.
      this.activity.swapAvatars();
   }
}
