package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Handles the cancel-carpool reply; the result must be a non-null Integer.
 */
final class CancelCarpoolCallback implements ResultCallback {
   final CancelCarpoolClickListener outer;

   CancelCarpoolCallback(CancelCarpoolClickListener outer) {
      this.outer = outer;
   }

   @Override
   public final void onResult(Object result) {
      Integer code = (Integer)result;
      this.outer.activity.dismissProgressDialog();
      // Code 1 shows success. Non-negative failures restart refresh and toast. Negative codes only
      // hide progress.
      if(code.intValue() == 1) {
         PTraceActivity.exitPool("取消拼车成功");
      } else if(code.intValue() >= 0) {
         this.outer.activity.startRefreshTimer();
         ToastUtils.show(App.getContext(), "取消拼车失败");
      }

   }
}
