/*
 * Departure countdown for the wait screen, ticking once per second. On finish it clears the
 * request ID and reloads the wait screen.
 */
package com.pririvel.pinche.activitys.passenger;

import android.os.CountDownTimer;

import com.pririvel.pinche.utils.AppConfig;

final class OrderCountdownTimer extends CountDownTimer {
   final OrderInfoCallback callback;

   OrderCountdownTimer(OrderInfoCallback callback, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.callback = callback;
   }

   @Override
   public final void onFinish() {
      AppConfig.requestId = 0L;
      PWaitActivity.refreshOrder(this.callback.activity);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // At 300000 ms (five minutes) left or less, the timer stops and onFinish runs once.
      if(millisUntilFinished <= 300000L) {
         cancel();
         // Called through the activity field that OrderInfoCallback sets to this timer.
         this.callback.activity.countDownTimer.onFinish();
      }

      // Still runs on the tick that ended the timer, so that tick's time, for example 299000 ms,
      // is shown.
      this.callback.activity.showRemainingTime(millisUntilFinished);
   }
}
