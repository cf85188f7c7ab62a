package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Confirmed end of trace: progress is shown and refresh is paused until the server replies.
 */
final class EndTraceConfirmListener implements View.OnClickListener {
   final EndTraceClickListener outer;

   EndTraceConfirmListener(EndTraceClickListener outer) {
      this.outer = outer;
   }

   @Override
   public final void onClick(View view) {
      this.outer.activity.showDefaultLoading();
      // Stopping the timer here keeps refreshes from redrawing the screen while the finish request
      // is pending.
      this.outer.activity.stopRefreshTimer();
      RideApi.endRide(AppConfig.userId, AppConfig.poolId, new EndTraceCallback(this));
   }
}
