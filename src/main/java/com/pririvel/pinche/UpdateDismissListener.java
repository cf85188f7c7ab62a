package com.pririvel.pinche;

import android.content.DialogInterface;

import com.pririvel.pinche.utils.AppConfig;

/**
 * Any dismissal of the optional update prompt stores the current time in milliseconds.
 */
final class UpdateDismissListener implements DialogInterface.OnDismissListener {
	final BaseActivity activity;

	UpdateDismissListener(BaseActivity a) {
		this.activity = a;
	}

	public final void onDismiss(DialogInterface paramDialogInterface) {
		AppConfig.setUpdateTime(System.currentTimeMillis());
	}
}
