package com.pririvel.pinche.activitys.passenger;

import android.view.View;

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
      PTraceActivity.startTrace();
   }
}
