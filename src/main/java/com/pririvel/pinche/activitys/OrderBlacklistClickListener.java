/*
 * Toggles the blacklist state of the other party on the order screen. The current user's id is
 * checked against the order owner's id to choose the target, and the target's isBlacklisted flag
 * picks the path. A blacklisted target gets an immediate unblock request. Otherwise a confirmation
 * dialog opens, and its confirm listener sends the block request.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;

final class OrderBlacklistClickListener implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderBlacklistClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes the blacklist popup first so it does not stay open under the dialog.
        if(activity.blacklistPopup != null && activity.blacklistPopup.isShowing()) {
            activity.blacklistPopup.dismiss();
        }

        // If the current user id equals the owner's, for example both are 42, the passenger is the
        // target; otherwise the owner is.
        if(AppConfig.userId == activity.orderInfo.owner.userId) {
            if(activity.orderInfo.passenger.isBlacklisted) {
                //Already blacklisted
                activity.showDefaultLoading();
                // Unblocking needs no confirmation. The loading dialog is shown first, and the
                // callback closes it.
                ApiCalls.unblock(AppConfig.userId, activity.orderInfo.passenger.userId,
                    new PassengerUnblacklistCallback(this));
            } else {
                //Blacklist passenger
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.message = "确定拉黑该乘客吗?";
                builder.confirmText = activity.getString(R.string.driver_blacklist);
                builder.cancelListener = new PassengerBlacklistDismissClickListener(this);
                // Only the confirm listener sends the block request; cancelling runs an empty
                // handler.
                builder.confirmListener = new PassengerBlacklistConfirmClickListener(this);
                builder.create().show();
            }
        } else {
            //Current user is passenger
            if(activity.orderInfo.owner.isBlacklisted) {
                //Already blacklisted
                activity.showDefaultLoading();
                ApiCalls.unblock(AppConfig.userId, activity.orderInfo.owner.userId,
                    new DriverUnblacklistCallback(this));
            } else {
                //Blacklist driver
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.message = "确定拉黑该车主吗?";
                builder.confirmText = activity.getString(R.string.passenger_balcklist);
                builder.cancelListener = new DriverBlacklistDismissClickListener(this);
                builder.confirmListener = new DriverBlacklistConfirmClickListener(this);
                builder.create().show();
            }
        }
    }


}
