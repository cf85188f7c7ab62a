/*
 * Cancel listener for EndTraceClickListener's end-tracking dialog; onClick is empty, so declining
 * sends nothing and leaves refresh running.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

final class EmptyDialogClickListener implements View.OnClickListener {
   final EndTraceClickListener listener;

   EmptyDialogClickListener(EndTraceClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
   }
}
