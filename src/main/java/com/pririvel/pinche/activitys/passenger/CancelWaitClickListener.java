package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Shows progress and sends cancelRequest for the current order; the reply goes to ConfirmCallback.
 */
final class CancelWaitClickListener implements View.OnClickListener {
   final PWaitActivity activity;

   CancelWaitClickListener(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showDefaultLoading();
      RideApi.cancelRequest(AppConfig.userId, AppConfig.requestId, new ConfirmCallback(this));
   }
}
