/*
 * Each click reloads the trip info through the trip screen's loadTraceInfo.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceRefreshClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceRefreshClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadTraceInfo();
	}
}
