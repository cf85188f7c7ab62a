package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceActionClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceActionClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Tapping the action button opens or closes the menu.
	 */
	@Override
	public final void onClick(View v) {
		activity.toggleMenu();
	}
}
