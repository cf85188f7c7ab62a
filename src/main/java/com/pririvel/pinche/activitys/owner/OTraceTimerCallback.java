/*
 * Runs after a timed trip state check. Only while the trip screen still has a refresh timer does
 * it redraw the passengers, refresh the seat list and handle the state.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class OTraceTimerCallback implements VoidCallback {
	final OTraceRefreshTimerTask task;

	OTraceTimerCallback(OTraceRefreshTimerTask task) {
		this.task = task;
	}

	@Override
	public final void onComplete() {
		if (task.activity.refreshTimer != null) {
			task.activity.drawPassengers(true);
			task.activity.refreshPassengerList();
			task.activity.handleStatus();
		}
	}
}
