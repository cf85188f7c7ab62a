/*
 * Click handler that opens the account balance screen through the static
 * MeActivity.openAccountBalance, passing its held activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class MeOpenAccountBalanceListener implements View.OnClickListener{
    final MeActivity activity;

    MeOpenAccountBalanceListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeActivity.openAccountBalance(activity);
    }
}
