package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends every click on to the activity's trace click handling.
	 */
	@Override
	public final void onClick(View v) {
		activity.handleTraceClick();
	}
}
