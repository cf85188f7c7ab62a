package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Click handler that deliberately does nothing; it only holds the callback reference it was built
 * with.
 */
final class OMatchNoopClickListener implements View.OnClickListener {
	final MatchResultCallback callback;

	OMatchNoopClickListener(MatchResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// NOOP
	}
}
