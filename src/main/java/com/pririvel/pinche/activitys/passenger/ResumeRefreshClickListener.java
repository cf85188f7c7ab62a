/*
 * Trace-screen click handler that restarts the periodic refresh, the same call that the failed
 * cancel and end-trace replies make.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

final class ResumeRefreshClickListener implements View.OnClickListener {
   final PTraceActivity activity;

   ResumeRefreshClickListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.startRefreshTimer();
   }
}
