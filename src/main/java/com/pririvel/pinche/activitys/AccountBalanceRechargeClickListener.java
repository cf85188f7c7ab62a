/*
 * Click handler that opens the recharge screen from the account balance screen. The held activity
 * is both the intent's context and the one that starts it.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class AccountBalanceRechargeClickListener implements View.OnClickListener{
    final AccountBalanceActivity activity;

    AccountBalanceRechargeClickListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //Open recharge activity
        Intent rechargeIntent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(rechargeIntent);
    }
}
