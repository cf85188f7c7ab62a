package com.pririvel.pinche.activitys.passenger;

import java.util.TimerTask;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Timer task that polls the current order's detail.
 */
final class OrderPollTask extends TimerTask {
   final PWaitActivity activity;

   OrderPollTask(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Reads AppConfig.requestId on every run, so clearing it elsewhere changes what later polls
      // request.
      RideApi.getRequestDetail(AppConfig.userId, AppConfig.requestId, new OrderPollCallback(this));
   }
}
