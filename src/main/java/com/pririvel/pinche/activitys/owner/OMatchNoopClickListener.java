package com.pririvel.pinche.activitys.owner;

import android.view.View;

/**
 * Click handler that deliberately does nothing; it only holds the activity reference it was built
 * with.
 */
final class OMatchNoopClickListener implements View.OnClickListener {
	final MatchResultCallback activity;

	OMatchNoopClickListener(MatchResultCallback activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// NOOP
	}
}
