package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Handles the finish-trace reply; the result must be a non-null Integer.
 */
final class EndTraceCallback implements ResultCallback {
   final EndTraceConfirmListener listener;

   EndTraceCallback(EndTraceConfirmListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object result) {
      Integer code = (Integer)result;
      this.listener.listener.activity.dismissProgressDialog();
      // Code 1 leaves the pool without a message. Any other code resumes refresh, and a
      // non-negative one toasts a failure.
      if(code.intValue() == 1) {
         PTraceActivity.exitPool(null);
      } else {
         this.listener.listener.activity.startRefreshTimer();
         if(code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "结束跟踪失败");
         }
      }

   }
}
