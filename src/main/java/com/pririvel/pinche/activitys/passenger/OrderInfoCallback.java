package com.pririvel.pinche.activitys.passenger;

import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.OrderSummary;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.RouteUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * Fills the wait screen from an order summary and starts its countdown.
 */
final class OrderInfoCallback implements PairResultCallback {
   final PWaitActivity activity;

   OrderInfoCallback(PWaitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      OrderSummary summary = (OrderSummary)dataValue;
      // The summary is read only on code 1; with other codes it may be null and nothing changes.
      if(1 == code.intValue()) {
         // The field names do not match the data: tvSeconds holds the start place, tvTip the end,
         // tvMinutes the time and tvHours the amount.
         TextView startView = this.activity.tvSeconds;
         StringBuilder startBuilder = (new StringBuilder()).append("起点：");
         String startPlace = summary.startPlace;
         String startText = startBuilder.append(startPlace).toString();
         startView.setText(startText);
         TextView endView = this.activity.tvTip;
         StringBuilder endBuilder = (new StringBuilder()).append("终点：");
         String endPlace = summary.endPlace;
         String endText = endBuilder.append(endPlace).toString();
         endView.setText(endText);
         TextView timeView = this.activity.tvMinutes;
         PWaitActivity timeOwner = this.activity;
         Object[] timeArgs = new Object[]{DialogUtil.formatTimeLabel(summary.onTime)};
         String timeText = timeOwner.getString(R.string.start_time, timeArgs);
         timeView.setText(timeText);
         TextView amountView = this.activity.tvHours;
         PWaitActivity amountOwner = this.activity;
         Object[] amountArgs = new Object[]{Integer.valueOf(summary.amount)};
         String amountText = amountOwner.getString(R.string.pay_fuel, amountArgs);
         amountView.setText(amountText);
         String onTime = summary.onTime;
         String startTime = summary.startTime;
         // The countdown length comes from the order's on-time and start-time values.
         long countdown = RouteUtil.getTimeDiffMillis(onTime, startTime);
         // A new timer replaces the reference but does not cancel one started earlier.
         this.activity.countDownTimer = new OrderCountdownTimer(this, countdown);
         this.activity.countDownTimer.start();
      }

   }
}
