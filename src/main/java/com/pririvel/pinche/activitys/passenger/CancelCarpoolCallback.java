/*
 * Handles the reply to the leave-pool request that CancelCarpoolClickListener sends. The progress
 * dialog closes first, then the integer result code decides between leaving the trace screen and
 * resuming its refresh.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class CancelCarpoolCallback implements ResultCallback {
   final CancelCarpoolClickListener listener;

   CancelCarpoolCallback(CancelCarpoolClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object result) {
      // The result must be an Integer, because a null reply would fail when unboxed below.
      Integer code = (Integer)result;
      this.listener.activity.dismissProgressDialog();
      // Code 1 shows success. Any other code restarts refresh, and a non-negative one toasts.
      if(code.intValue() == 1) {
         // exitPool gets the success text here, while EndTraceCallback passes null.
         PTraceActivity.exitPool("取消拼车成功");
      } else {
         this.listener.activity.startRefreshTimer();
         if(code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "取消拼车失败");
         }
      }

   }
}
