/*
 * Receives the WalletRecord requested in OwnerRideStrategy.bindViews and shows its
 * secondaryNotice, prefixed with an asterisk, in the count view.
 */
package com.pririvel.pinche.utils.ride;

import android.widget.TextView;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OwnerCountListener implements ResultCallback {
    final OwnerRideStrategy strategy;
    final TextView countView;

    OwnerCountListener(OwnerRideStrategy strategy, TextView countView) {
        this.strategy = strategy;
        this.countView = countView;
    }

    @Override
    public void onResult(Object result) {
        WalletRecord record = (WalletRecord) result;
        // A null record leaves the count view with whatever text it already had.
        if (record != null) {
            countView.setText("*" + record.secondaryNotice);
        }
    }
}
