/*
 * Closes the recharge page through RechargeActivity's static closePage.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RechargeActivity.closePage();
    }
}
