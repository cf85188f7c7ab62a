package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * After a refresh, the view is redrawn only while the refresh timer still exists.
 */
final class TraceRefreshCallback implements VoidCallback {
   final TraceRefreshTask outer;

   TraceRefreshCallback(TraceRefreshTask outer) {
      this.outer = outer;
   }

   @Override
   public final void onComplete() {
      // A null timer means refresh was stopped meanwhile, so late replies are dropped.
      if(this.outer.activity.refreshTimer != null) {
         this.outer.activity.refreshState();
      }

   }
}
