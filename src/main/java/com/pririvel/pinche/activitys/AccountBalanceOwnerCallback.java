/*
 * Handles the wallet result for the owner screen. The progress dialog is always dismissed first. A
 * non-null record shows the amount input with a hint of the withdrawable sum, stores the balance
 * in AppConfig, and fills the notice, balance text and withdrawal state on the activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.WalletRecord;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class AccountBalanceOwnerCallback implements ResultCallback {
	final AccountBalanceActivity accountBalanceActivity;

	AccountBalanceOwnerCallback(AccountBalanceActivity accountBalanceActivity) {
		this.accountBalanceActivity = accountBalanceActivity;
	}

	@Override
	public final void onResult(Object resultObj) {
		WalletRecord record = (WalletRecord) resultObj;
		accountBalanceActivity.dismissProgressDialog();
		if (record != null) {
			accountBalanceActivity.amountInput.setVisibility(View.VISIBLE);
			// The hint uses amount minus freeze, so a wallet of 100 with 30 frozen offers 70.
			accountBalanceActivity.amountInput
					.setHint(accountBalanceActivity
							.getResources()
							.getString(
									R.string.hint_balance_withdraw,
									(record.amount - record.freeze)));
			AppConfig.balance = record.amount;
			accountBalanceActivity.statusText.setText(record.notice);
			accountBalanceActivity.balanceText.setText(record.amount
					+ "元 (其中冻结金额" + record.freeze + "元)");
			accountBalanceActivity.withdrawStatus = record.outState;
		}
	}
}
