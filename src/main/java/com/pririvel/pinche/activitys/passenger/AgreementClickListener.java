/*
 * Click handler on the invite-info screen that opens WebActivity on the agreement page, passing
 * the page address under the extra key "loadurl".
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.WebActivity;

final class AgreementClickListener implements View.OnClickListener {
   final PInviteInfoActivity activity;

   AgreementClickListener(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent webIntent = new Intent(this.activity, WebActivity.class);
      webIntent.putExtra("loadurl", "http://api.app.example/docs/agreement.jsp");
      this.activity.startActivity(webIntent);
   }
}
