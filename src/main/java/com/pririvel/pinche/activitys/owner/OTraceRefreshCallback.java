package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class OTraceRefreshCallback implements VoidCallback {
	final OTraceHandler handler;

	OTraceRefreshCallback(OTraceHandler handler) {
		this.handler = handler;
	}

	/**
	 * Runs after the trip state check: it redraws the passengers if their number changed, refreshes
	 * the seat list and then handles the trip's state (polling goes on while the trip is active),
	 * in that order.
	 */
	@Override
	public final void onComplete() {
		handler.activity.drawPassengers(true);
		handler.activity.refreshPassengerList();
		handler.activity.handleStatus();
	}
}
