package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Holds the activity so the menu item can reach confirmCancel. Nothing is cancelled here directly.
 */
final class OTraceConfirmCancelClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceConfirmCancelClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * The menu's cancel item asks for confirmation before the pool is cancelled.
	 */
	@Override
	public final void onClick(View v) {
		activity.confirmCancel();
	}
}
