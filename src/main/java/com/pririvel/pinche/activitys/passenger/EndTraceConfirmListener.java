/*
 * Confirm button of the end-tracking dialog. It shows progress, stops the periodic refresh and
 * sends endRide for the current pool, and EndTraceCallback restarts refresh if that fails.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class EndTraceConfirmListener implements View.OnClickListener {
   final EndTraceClickListener listener;

   EndTraceConfirmListener(EndTraceClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      this.listener.activity.showDefaultLoading();
      // Stopped before the request, so TraceRefreshCallback skips refreshState while the pool is
      // ending.
      this.listener.activity.stopRefreshTimer();
      RideApi.endRide(AppConfig.userId, AppConfig.poolId, new EndTraceCallback(this));
   }
}
