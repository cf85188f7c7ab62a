/*
 * Handles the server's answer to a take-invite request. It closes the loading dialog, then picks a
 * branch by result code: success moves on to OTraceActivity, and known failures show a toast and
 * may disable the action button.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OInviteTakeCallback implements PairResultCallback {
    final OInviteTakeListener listener;

    OInviteTakeCallback(OInviteTakeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object first, Object second) {
        Integer code = (Integer) first;
        OrderPoolRef ref = (OrderPoolRef) second;
        // Runs before any branch, so the loading dialog started by OInviteTakeListener closes
        // whatever the code is.
        listener.activity.dismissProgressDialog();
        // On success, the pool id is saved to AppConfig before OTraceActivity starts. This screen
        // and every InviteListActivity are then finished, so back navigation skips them.
        if (1 == code) {
            AppConfig.setPoolId(ref.poolId);
            listener.activity.startActivity(new Intent(listener.activity,
                    OTraceActivity.class));
            ActivityStack.getInstance().finishActivity(listener.activity);
            ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
        } else if (28 == code) {
            ToastUtils.show(listener.activity.getApplicationContext(), "此邀请已生成订单");
        } else if (23 == code) {
            ToastUtils.show(listener.activity.getApplicationContext(), "此邀请已满");
            listener.activity.actionButton.setText("已满");
            listener.activity.actionButton
                    .setBackgroundColor(listener.activity.getResources().getColor(
                            R.color.gray1));
            listener.activity.actionButton
                    .setTextColor(listener.activity.getResources().getColor(
                            R.color.white));
            // Removing the listener makes the button inert after it is restyled gray with the "已满"
            // label.
            listener.activity.actionButton.setOnClickListener(null);
        } else if (24 == code) {
            ToastUtils.show(listener.activity.getApplicationContext(), "此邀请已取消");
            listener.activity.actionButton.setText("已取消");
            listener.activity.actionButton
                    .setBackgroundColor(listener.activity.getResources().getColor(
                            R.color.gray1));
            listener.activity.actionButton
                    .setTextColor(listener.activity.getResources().getColor(
                            R.color.white));
            listener.activity.actionButton.setOnClickListener(null);
        } else if (code >= 0) {
            ToastUtils.show(listener.activity.getApplicationContext(), "无法接单");
        }
    }

}
