/*
 * Reply to OrderPollTask's request-detail poll. On code 1 it posts the pool reference to
 * OpenTraceRunnable through runOnUiThread, since the poll starts from a TimerTask thread and the
 * runnable changes screens.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OrderPollCallback implements PairResultCallback {
   final OrderPollTask task;

   OrderPollCallback(OrderPollTask task) {
      this.task = task;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      OrderPoolRef poolRef = (OrderPoolRef)dataValue;
      if(1 == code.intValue()) {
         this.task.activity.runOnUiThread(new OpenTraceRunnable(this, poolRef));
      }

   }
}
