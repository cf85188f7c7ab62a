/*
 * Click handler that passes the held activity to the static AccountBalanceActivity.submitWithdraw,
 * which does the withdraw; the clicked view is ignored.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class AccountBalanceWithdrawClickListener implements View.OnClickListener{
    final AccountBalanceActivity activity;

    AccountBalanceWithdrawClickListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountBalanceActivity.submitWithdraw(activity);
    }
}
