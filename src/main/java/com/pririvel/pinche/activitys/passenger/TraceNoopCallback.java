/*
 * Result callback for the trace screen whose onResult is empty, so any reply it receives changes
 * nothing.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class TraceNoopCallback implements ResultCallback {
   final PTraceActivity activity;

   TraceNoopCallback(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
   }
}
