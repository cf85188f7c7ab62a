package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;

/**
 * The popup's refresh item: reloads the trip through startPool, as onResume does.
 */
final class TraceReloadClickListener implements View.OnClickListener {
   final PTraceActivity activity;

   TraceReloadClickListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Each tap sends its own startPool request with a new RefreshCallback, so quick taps
      // overlap.
      RideApi.startPool(this.activity.traceData, new RefreshCallback(this.activity));
   }
}
