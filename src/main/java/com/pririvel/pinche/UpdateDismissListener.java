/*
 * Dismiss handler for the optional update prompt: however the dialog closes, it stores the current
 * time in milliseconds through AppConfig.setUpdateTime.
 */
package com.pririvel.pinche;

import android.content.DialogInterface;

import com.pririvel.pinche.utils.AppConfig;

final class UpdateDismissListener implements DialogInterface.OnDismissListener {
	final BaseActivity activity;

	UpdateDismissListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss(DialogInterface dialog) {
		AppConfig.setUpdateTime(System.currentTimeMillis());
	}
}
