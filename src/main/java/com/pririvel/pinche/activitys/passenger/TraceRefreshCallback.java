/*
 * Runs after each periodic trip-state fetch; refreshState is called only while refreshTimer is
 * set.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class TraceRefreshCallback implements VoidCallback {
   final TraceRefreshTask task;

   TraceRefreshCallback(TraceRefreshTask task) {
      this.task = task;
   }

   @Override
   public final void onComplete() {
      if(this.task.activity.refreshTimer != null) {
         this.task.activity.refreshState();
      }

   }
}
