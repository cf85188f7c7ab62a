/*
 * Confirm button of PayCallback's pay dialog. It shows progress and sends acceptInvite for the
 * activity's inviteId, and JoinCarpoolCallback then closes progress and handles each result code.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class PayConfirmClickListener implements View.OnClickListener {
   final PayCallback callback;

   PayConfirmClickListener(PayCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.activity.showDefaultLoading();
      RideApi.acceptInvite(AppConfig.userId, this.callback.activity.inviteId, new JoinCarpoolCallback(this));
   }
}
