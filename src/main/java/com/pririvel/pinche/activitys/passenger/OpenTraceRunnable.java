/*
 * Runs on the UI thread after a poll reports a match. If polling is still on and a pool exists, it
 * stores the pool, clears the request, opens the trace screen and reloads the wait screen.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;

final class OpenTraceRunnable implements Runnable {
   final OrderPollCallback callback;
   final OrderPoolRef info;

   OpenTraceRunnable(OrderPollCallback callback, OrderPoolRef info) {
      this.callback = callback;
      this.info = info;
   }

   @Override
   public final void run() {
      // A null refreshTimer makes a late poll reply do nothing, and a poolId of 0 or less opens
      // nothing.
      if(this.callback.task.activity.refreshTimer != null && 0L < this.info.poolId) {
         AppConfig.setPoolId(this.info.poolId);
         AppConfig.requestId = 0L;
         Intent traceIntent = new Intent(this.callback.task.activity, PTraceActivity.class);
         this.callback.task.activity.startActivity(traceIntent);
         PWaitActivity.refreshOrder(this.callback.task.activity);
      }

   }
}
