/*
 * Fills the rmb hint screen with the wallet's secondary notice once it loads.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class RmbHintCallback implements ResultCallback {

    final RmbHintActivity activity;

    RmbHintCallback(RmbHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        WalletRecord walletRecord = (WalletRecord) result;
        // A null record leaves the hint as it was; otherwise the notice is shown as item 2 and
        // ends with a full stop.
        if (walletRecord != null)
            activity.hintText.setText("2." + walletRecord.secondaryNotice + "。");
    }
}
