package com.pririvel.pinche.utils.ride;

import android.widget.TextView;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OwnerCountListener implements ResultCallback {
    final OwnerRideStrategy owner;
    final TextView countView;

    OwnerCountListener(OwnerRideStrategy owner, TextView countView) {
        this.owner = owner;
        this.countView = countView;
    }

    @Override
    public void onResult(Object result) {
        // result must be a WalletRecord or null, or the cast throws.
        WalletRecord count = (WalletRecord) result;
        // A null result leaves countView unchanged.
        if (count != null) {
            countView.setText("*" + count.secondaryNotice);
        }
    }
}
