/*
 * Cancel handler for the dialog that asks to blacklist the order's owner; its onClick is empty, so
 * no request is sent.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class DriverBlacklistDismissClickListener implements View.OnClickListener{

    final OrderBlacklistClickListener owner;

    DriverBlacklistDismissClickListener(OrderBlacklistClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        //Do nothing
    }
}
