/*
 * Main-thread handler for the wait screen: a message whose what is 65543 reloads the order, and
 * any other is ignored.
 */
package com.pririvel.pinche.activitys.passenger;

import android.os.Handler;
import android.os.Message;

final class WaitHandler extends Handler {
   final PWaitActivity activity;

   WaitHandler(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.what == 65543) {
         PWaitActivity.refreshOrder(this.activity);
      }

   }
}
