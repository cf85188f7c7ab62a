/*
 * Click handler that passes a tap on its view to AccountBalanceActivity's static openAccountList,
 * handing over the held activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class AccountBalanceDetailsClickListener implements View.OnClickListener {
    final AccountBalanceActivity activity;

    AccountBalanceDetailsClickListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccountBalanceActivity.openAccountList(this.activity);
    }
}
