/*
 * OK button listener of the match success dialog; a click does nothing here, and any follow-up
 * comes from the dialog's dismiss listener.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceConfirmOkListener implements View.OnClickListener {
	final OTraceConfirmCallback callback;

	OTraceConfirmOkListener(OTraceConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// NOOP
	}
}
