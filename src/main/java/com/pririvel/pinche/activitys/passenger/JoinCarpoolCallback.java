/*
 * Handles the reply to the acceptInvite request that PayConfirmClickListener sends. Progress
 * closes first. Code 1 stores the new pool, opens the trace screen and finishes this screen and
 * the InviteListActivity instances. Other codes are told apart in order, and codes 23 and 24 also
 * turn the action button into an inert label.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class JoinCarpoolCallback implements PairResultCallback {
   final PayConfirmClickListener listener;

   JoinCarpoolCallback(PayConfirmClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      // poolRef is read only when the code is 1, so other replies may carry no data.
      OrderPoolRef poolRef = (OrderPoolRef)dataValue;
      this.listener.callback.activity.dismissProgressDialog();
      if(1 == code.intValue()) {
         // Stored before PTraceActivity starts, because the trace screen's cancel and end requests
         // read AppConfig.poolId.
         AppConfig.setPoolId(poolRef.poolId);
         Intent traceIntent = new Intent(this.listener.callback.activity, PTraceActivity.class);
         this.listener.callback.activity.startActivity(traceIntent);
         // This screen leaves the stack before finishActivitiesOf runs, so it is not finished twice.
         ActivityStack.getInstance().finishActivity(this.listener.callback.activity);
         // Runs after this screen's own finish, and that order is what the comment above depends
         // on.
         ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
      } else {
         // Codes 28, 23 and 24 are checked before the general non-negative case, which would
         // otherwise catch them; 28 only toasts and leaves the button active.
         if(28 == code.intValue()) {
            ToastUtils.show(this.listener.callback.activity.getApplicationContext(), "此邀请已生成订单");
         } else if(23 == code.intValue()) {
            ToastUtils.show(this.listener.callback.activity.getApplicationContext(), "此邀请已满");
            this.listener.callback.activity.actionButton.setText("已满");
            this.listener.callback.activity.actionButton.setBackgroundColor(this.listener.callback.activity.getResources().getColor(R.color.transparent));
            this.listener.callback.activity.actionButton.setTextColor(this.listener.callback.activity.getResources().getColor(R.color.white));
            this.listener.callback.activity.actionButton.setOnClickListener(null);
         } else if(24 == code.intValue()) {
            ToastUtils.show(this.listener.callback.activity.getApplicationContext(), "此邀请已取消");
            this.listener.callback.activity.actionButton.setText("已取消");
            this.listener.callback.activity.actionButton.setBackgroundColor(this.listener.callback.activity.getResources().getColor(R.color.transparent));
            this.listener.callback.activity.actionButton.setTextColor(this.listener.callback.activity.getResources().getColor(R.color.white));
            this.listener.callback.activity.actionButton.setOnClickListener(null);
         } else if(code.intValue() >= 0) {
            ToastUtils.show(this.listener.callback.activity.getApplicationContext(), "无法加入拼车");
         } else if(-1 == code.intValue()) {
            ToastUtils.show(this.listener.callback.activity.getApplicationContext(), "网络异常");
         }
      }

   }
}
