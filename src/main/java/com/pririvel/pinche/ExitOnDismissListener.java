/*
 * Dismiss handler for the update prompt of state 2: closing that dialog in any way finishes every
 * activity tracked in ActivityStack.
 */
package com.pririvel.pinche;

import android.content.DialogInterface;

final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
	final BaseActivity activity;


	ExitOnDismissListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss(DialogInterface dialog) {
		ActivityStack.getInstance().finishAllSafely();
	}
}
