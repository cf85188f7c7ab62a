package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceRetryClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceRetryClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * The retry button simply leaves to the home screen.
	 */
	@Override
	public final void onClick(View v) {
		activity.confirmCancel();
	}
}
