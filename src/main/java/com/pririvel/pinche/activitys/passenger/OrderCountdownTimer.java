package com.pririvel.pinche.activitys.passenger;

import android.os.CountDownTimer;

import com.pririvel.pinche.utils.AppConfig;

/**
 * Counts down the order wait in one-second ticks; when it ends, the order is cleared and
 * refreshed.
 */
final class OrderCountdownTimer extends CountDownTimer {
   final OrderInfoCallback outer;

   OrderCountdownTimer(OrderInfoCallback outer, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.outer = outer;
   }

   @Override
   public final void onFinish() {
      AppConfig.requestId = 0L;
      PWaitActivity.refreshOrder(this.outer.activity);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // At 300000 ms (five minutes) left or less, the timer stops and onFinish runs once.
      if(millisUntilFinished <= 300000L) {
         cancel();
         this.outer.activity.countDownTimer.onFinish();
      }

      this.outer.activity.showRemainingTime(millisUntilFinished);
   }
}
