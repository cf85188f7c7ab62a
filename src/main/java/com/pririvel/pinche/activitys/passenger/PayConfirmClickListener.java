package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Confirmed payment: shows progress and accepts the invite by its ID.
 */
final class PayConfirmClickListener implements View.OnClickListener {
   final PayCallback outer;

   PayConfirmClickListener(PayCallback outer) {
      this.outer = outer;
   }

   @Override
   public final void onClick(View view) {
      this.outer.activity.showDefaultLoading();
      RideApi.acceptInvite(AppConfig.userId, this.outer.activity.inviteId, new JoinCarpoolCallback(this));
   }
}
