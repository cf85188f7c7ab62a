package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class OTraceRefreshCallback implements VoidCallback {
	final OTraceHandler handler;

	OTraceRefreshCallback(OTraceHandler handler) {
		this.handler = handler;
	}

	/**
	 * Runs after the trip state check: it reloads the car settings, refreshes the passengers and
	 * then handles the trip's state (polling goes on while the trip is active), in that order.
	 */
	@Override
	public final void onComplete() {
		handler.activity.checkCarSetting(true);
		handler.activity.refreshPassengerList();
		handler.activity.handleStatus();
	}
}
