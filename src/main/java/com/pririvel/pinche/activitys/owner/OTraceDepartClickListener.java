package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Repeated clicks are not filtered here; each one calls depart again.
 */
final class OTraceDepartClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceDepartClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends every click on to the activity's depart.
	 */
	@Override
	public final void onClick(View v) {
		activity.depart();
	}
}
