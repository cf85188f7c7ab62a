/*
 * When its dialog is dismissed, it ends the trip screen's pool through cancelTrace, passing null
 * where a success text would otherwise go.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.DialogInterface;

final class OTraceCancelDismissListener implements DialogInterface.OnDismissListener {
	final OTraceActivity activity;

	OTraceCancelDismissListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.cancelTrace(null);
	}
}
