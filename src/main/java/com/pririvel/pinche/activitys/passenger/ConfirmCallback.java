/*
 * Handles the reply to the cancelRequest that CancelWaitClickListener sends. It always closes
 * progress, and only code 1 clears the request and reloads the wait screen.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ConfirmCallback implements ResultCallback {
   final CancelWaitClickListener listener;

   ConfirmCallback(CancelWaitClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object result) {
      Integer code = (Integer)result;
      this.listener.activity.dismissProgressDialog();
      if(1 == code.intValue()) {
         // Cleared before refreshOrder, because OrderPollTask reads this ID on every run and would
         // otherwise keep polling the cancelled request.
         AppConfig.requestId = 0L;
         PWaitActivity.refreshOrder(this.listener.activity);
      }

   }
}
