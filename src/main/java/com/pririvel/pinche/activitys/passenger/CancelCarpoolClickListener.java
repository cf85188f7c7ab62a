package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Cancel-carpool button: it shows progress and sends the passenger's leaving (B.P.7), and the
 * callback handles the result.
 */
final class CancelCarpoolClickListener implements View.OnClickListener {
   final PTraceActivity activity;

   CancelCarpoolClickListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showDefaultLoading();
      RideApi.leavePool(AppConfig.userId, AppConfig.poolId, new CancelCarpoolCallback(this));
   }
}
