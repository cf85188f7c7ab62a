/*
 * Fills the wait screen from an order-summary reply and starts the departure countdown. Any code
 * other than 1 changes nothing and starts no timer.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.OrderSummary;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.RouteUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OrderInfoCallback implements PairResultCallback {
   final PWaitActivity activity;

   OrderInfoCallback(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      OrderSummary summary = (OrderSummary)dataValue;
      if(1 == code.intValue()) {
         this.activity.tvSeconds.setText("起点：" + summary.startPlace);
         this.activity.tvTip.setText("终点：" + summary.endPlace);
         this.activity.tvMinutes.setText(this.activity.getString(R.string.start_time, DialogUtil.formatTimeLabel(summary.onTime)));
         this.activity.tvHours.setText(this.activity.getString(R.string.pay_fuel, summary.amount));
         // RouteUtil gives the gap between onTime and startTime in milliseconds, and
         // OrderCountdownTimer ends early once 300000 ms or less remain.
         long countdown = RouteUtil.getTimeDiffMillis(summary.onTime, summary.startTime);
         // Stored before start, because OrderCountdownTimer.onTick calls onFinish through this
         // field.
         this.activity.countDownTimer = new OrderCountdownTimer(this, countdown);
         this.activity.countDownTimer.start();
      }

   }
}
