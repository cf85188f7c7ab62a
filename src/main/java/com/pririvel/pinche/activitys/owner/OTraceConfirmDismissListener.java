/*
 * Dismissing the match success dialog built by OTraceConfirmCallback calls cancelTrace(null) on
 * that callback's trip screen.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.DialogInterface;

final class OTraceConfirmDismissListener implements DialogInterface.OnDismissListener {
	final OTraceConfirmCallback callback;

	OTraceConfirmDismissListener(OTraceConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		callback.activity.cancelTrace(null);
	}
}
