/*
 * Avatar tap on the invite-info screen opens ZoneActivity for the inviting user, with extras zone
 * set to 2, the user ID and the name.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.ZoneActivity;

final class ZoneClickListener implements View.OnClickListener {
   final InviteInfoCallback callback;
   final long userId;

   ZoneClickListener(InviteInfoCallback callback, long userId) {
      this.callback = callback;
      this.userId = userId;
   }

   @Override
   public final void onClick(View view) {
      Intent zoneIntent = new Intent(this.callback.activity, ZoneActivity.class);
      zoneIntent.putExtra("zone", 2);
      zoneIntent.putExtra("userID", this.userId);
      // The name is read at click time, but the ID was captured when the listener was built, so a
      // later reply could make them differ.
      String name = this.callback.activity.inviteData.user.name;
      zoneIntent.putExtra("name", name);
      this.callback.activity.startActivity(zoneIntent);
   }
}
