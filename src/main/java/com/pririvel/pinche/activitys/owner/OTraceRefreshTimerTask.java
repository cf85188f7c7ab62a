/*
 * Timer task that asks the trip screen for the current trip state on each run and passes the
 * outcome to OTraceTimerCallback.
 */
package com.pririvel.pinche.activitys.owner;

import java.util.TimerTask;

final class OTraceRefreshTimerTask extends TimerTask {
	final OTraceActivity activity;

	OTraceRefreshTimerTask(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.checkTripState(new OTraceTimerCallback(this));
	}
}
