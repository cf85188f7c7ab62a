package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Handles the finish-trace reply; the result must be a non-null Integer.
 */
final class EndTraceCallback implements ResultCallback {
   final EndTraceConfirmListener outer;

   EndTraceCallback(EndTraceConfirmListener outer) {
      this.outer = outer;
   }

   @Override
   public final void onResult(Object result) {
      Integer code = (Integer)result;
      this.outer.outer.activity.dismissProgressDialog();
      // Code 1 shows the result dialog with no message. Any other code resumes refresh, and a
      // non-negative one toasts a failure.
      if(code.intValue() == 1) {
         PTraceActivity.exitPool(null);
      } else {
         this.outer.outer.activity.startRefreshTimer();
         if(code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "结束跟踪失败");
         }
      }

   }
}
