/*
 * Trace-screen timer task: each run fetches trip state through finishPool, and
 * TraceRefreshCallback redraws only while refresh is on.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.api.RideApi;

import java.util.TimerTask;

final class TraceRefreshTask extends TimerTask {
   final PTraceActivity activity;

   TraceRefreshTask(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      RideApi.finishPool(new TripStateCallback(this.activity, new TraceRefreshCallback(this)));
   }
}
