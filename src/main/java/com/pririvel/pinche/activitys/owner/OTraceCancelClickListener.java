/*
 * Shows the loading dialog and asks the server to remove the current user from the current pool,
 * with both ids read from AppConfig. OTraceCancelCallback closes the dialog.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OTraceCancelClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceCancelClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDefaultLoading();

		RideApi.quitPool(AppConfig.userId, AppConfig.poolId,
				new OTraceCancelCallback(this));
	}
}
