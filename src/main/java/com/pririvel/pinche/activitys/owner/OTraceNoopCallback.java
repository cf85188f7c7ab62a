/*
 * Result callback that ignores any reply; it holds the trip screen but never uses it.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OTraceNoopCallback implements ResultCallback {
	final OTraceActivity activity;

	OTraceNoopCallback(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		// NOOP
	}
}
