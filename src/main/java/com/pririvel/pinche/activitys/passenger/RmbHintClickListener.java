/*
 * Opens RmbHintActivity from the invite-info screen with an intent that carries no extras.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.RmbHintActivity;

final class RmbHintClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   RmbHintClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent hintIntent = new Intent(this.activity, RmbHintActivity.class);
      this.activity.startActivity(hintIntent);
   }
}
