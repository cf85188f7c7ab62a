package com.pririvel.pinche.activitys.passenger;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * Handles the join reply. On success it opens the trace screen and pops screens back to the invite
 * list.
 */
final class JoinCarpoolCallback implements PairResultCallback {
   final PayConfirmClickListener outer;

   JoinCarpoolCallback(PayConfirmClickListener outer) {
      this.outer = outer;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      OrderPoolRef poolRef = (OrderPoolRef)dataValue;
      this.outer.outer.activity.dismissProgressDialog();
      if(1 == code.intValue()) {
         long poolId = poolRef.poolId;
         AppConfig.setPoolId(poolId);
         Intent traceIntent = new Intent(this.outer.outer.activity, PTraceActivity.class);
         this.outer.outer.activity.startActivity(traceIntent);
         // The current screen leaves the stack before finishUntil, so it is not finished twice.
         ActivityStack.getInstance().finishActivity(this.outer.outer.activity);
         ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
      } else {
         Context context;
         // Code 28 means the invite already has an order. Code 23 means it is full, and 24 means
         // it was cancelled. Both 23 and 24 grey out the button and remove its listener.
         if(28 == code.intValue()) {
            context = this.outer.outer.activity.getApplicationContext();
            ToastUtils.show(context, "此邀请已生成订单");
         } else if(23 == code.intValue()) {
            context = this.outer.outer.activity.getApplicationContext();
            ToastUtils.show(context, "此邀请已满");
            TextView fullButton = this.outer.outer.activity.actionButton;
            fullButton.setText("已满");
            TextView fullBackgroundButton = this.outer.outer.activity.actionButton;
            Resources fullBackgroundResources = this.outer.outer.activity.getResources();
            int fullBackgroundColor = fullBackgroundResources.getColor(R.color.transparent);
            fullBackgroundButton.setBackgroundColor(fullBackgroundColor);
            TextView fullTextButton = this.outer.outer.activity.actionButton;
            Resources fullTextResources = this.outer.outer.activity.getResources();
            int fullTextColor = fullTextResources.getColor(R.color.white);
            fullTextButton.setTextColor(fullTextColor);
            this.outer.outer.activity.actionButton.setOnClickListener(null);
         } else if(24 == code.intValue()) {
            context = this.outer.outer.activity.getApplicationContext();
            ToastUtils.show(context, "此邀请已取消");
            TextView cancelledButton = this.outer.outer.activity.actionButton;
            cancelledButton.setText("已取消");
            TextView cancelledBackgroundButton = this.outer.outer.activity.actionButton;
            Resources cancelledBackgroundResources = this.outer.outer.activity.getResources();
            int cancelledBackgroundColor = cancelledBackgroundResources.getColor(R.color.transparent);
            cancelledBackgroundButton.setBackgroundColor(cancelledBackgroundColor);
            TextView cancelledTextButton = this.outer.outer.activity.actionButton;
            Resources cancelledTextResources = this.outer.outer.activity.getResources();
            int cancelledTextColor = cancelledTextResources.getColor(R.color.white);
            cancelledTextButton.setTextColor(cancelledTextColor);
            this.outer.outer.activity.actionButton.setOnClickListener(null);
         } else if(code.intValue() >= 0) {
            context = this.outer.outer.activity.getApplicationContext();
            ToastUtils.show(context, "无法加入拼车");
         } else if(-1 == code.intValue()) {
            context = this.outer.outer.activity.getApplicationContext();
            ToastUtils.show(context, "网络异常");
         }
      }

   }
}
