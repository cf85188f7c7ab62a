/*
 * Runs when the user confirms blacklisting the order's owner: it shows the loading dialog, then
 * sends a block request from the current user against the owner's id.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.utils.AppConfig;

final class DriverBlacklistConfirmClickListener implements View.OnClickListener{
    final OrderBlacklistClickListener owner;

    DriverBlacklistConfirmClickListener(OrderBlacklistClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.showDefaultLoading();
        ApiCalls.block(AppConfig.userId, owner.activity.orderInfo.owner.userId,
            new DriverBlacklistCallback(this));
    }
}
