package com.pririvel.pinche.activitys.passenger;

import java.util.TimerTask;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Timer task that polls the current order's detail.
 */
final class OrderPollTask extends TimerTask {
   final PWaitActivity activity;

   private OrderPollTask(PWaitActivity activity) {
      this.activity = activity;
   }

   // The extra parameter only tells this constructor apart from the private one.
   OrderPollTask(PWaitActivity activity, byte marker) {
      this(activity);
   }

   @Override
   public final void run() {
      // Reads AppConfig.orderId on every run, so clearing it elsewhere changes what later polls
      // request.
      RideApi.getRequestDetail(AppConfig.userId, AppConfig.requestId, new OrderPollCallback(this));
   }
}
