/*
 * Handles the wallet result for the passenger screen. The progress dialog is dismissed first on
 * every result. A non-null record updates AppConfig.balance and shows the raw amount. A null
 * record leaves both unchanged.
 */
package com.pririvel.pinche.activitys;

import android.util.Log;

import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class AccountBalancePassengerCallback implements ResultCallback {
	final AccountBalanceActivity accountBalanceActivity;

	AccountBalancePassengerCallback(AccountBalanceActivity accountBalanceActivity) {
		this.accountBalanceActivity = accountBalanceActivity;
	}

	@Override
	public final void onResult(Object resultObj) {
		WalletRecord record = (WalletRecord) resultObj;
		accountBalanceActivity.dismissProgressDialog();
		if (record != null) {
			Log.e("AccountBalanceActivity", "" + record.amount);
			AppConfig.balance = record.amount;
			accountBalanceActivity.balanceText.setText(record.amount + "");
		}
	}
}
