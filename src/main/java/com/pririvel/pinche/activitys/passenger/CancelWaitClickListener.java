package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Shows progress and sends acceptRequest for the current order; the reply goes to ConfirmCallback.
 */
final class CancelWaitClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   CancelWaitClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showDefaultLoading();
      RideApi.acceptRequest(AppConfig.userId, AppConfig.requestId, new ConfirmCallback(this));
   }
}
