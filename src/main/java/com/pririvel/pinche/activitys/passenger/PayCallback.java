/*
 * Handles the wallet reply on the invite-info screen. It closes progress and stores the balance,
 * then either sends the user to recharge or asks them to confirm paying the invite amount. The
 * confirm button's PayConfirmClickListener then sends the join request.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.RechargeActivity;
import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class PayCallback implements ResultCallback {
   final PInviteInfoActivity activity;

   PayCallback(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      WalletRecord wallet = (WalletRecord)result;
      this.activity.dismissProgressDialog();
      // A null wallet ends here, with only the progress dialog closed.
      if(wallet != null) {
         // The assignment updates AppConfig.balance before the comparison. For example, a balance
         // of 10 against an amount of 15 opens recharge, while a balance of 15 reaches the dialog.
         if((AppConfig.balance = wallet.amount) < this.activity.inviteData.amount) {
            Intent rechargeIntent = new Intent(this.activity, RechargeActivity.class);
            this.activity.startActivity(rechargeIntent);
            ToastUtils.show(this.activity, "余额不足，请充值");
         } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
            builder.title = this.activity.getString(R.string.remind);
            // The invite amount fills the placeholder in order_accept_p.
            builder.message = this.activity.getString(R.string.order_accept_p, this.activity.inviteData.amount);
            builder.confirmText = "同意支付";
            builder.cancelListener = new CancelDialogClickListener(this);
            builder.confirmListener = new PayConfirmClickListener(this);
            builder.create().show();
         }
      }

   }
}
