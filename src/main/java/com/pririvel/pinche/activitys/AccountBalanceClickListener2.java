package com.pririvel.pinche.activitys;

import android.view.View;

final class AccountBalanceClickListener2 implements View.OnClickListener {
    final AccountBalanceActivity activity;

    AccountBalanceClickListener2(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccountBalanceActivity.openAccountList(this.activity);
    }
}
