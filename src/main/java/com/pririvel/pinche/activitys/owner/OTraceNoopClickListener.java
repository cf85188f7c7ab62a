/*
 * Click listener that does nothing on click; it only keeps the trip screen it was built with.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OTraceNoopClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceNoopClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// NOOP
	}
}
