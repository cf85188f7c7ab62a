package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.api.RideApi;

/**
 * Starts tracing through a static call; the stored activity is not used.
 */
final class TraceClickListener implements View.OnClickListener {
   final PTraceActivity activity;

   TraceClickListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RideApi.startPool(this.activity.traceData, new RefreshCallback(this.activity));
   }
}
