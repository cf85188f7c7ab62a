/*
 * Cancel listener for PayCallback's pay dialog; onClick is empty, so declining sends no request.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
   final PayCallback callback;

   CancelDialogClickListener(PayCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
   }
}
