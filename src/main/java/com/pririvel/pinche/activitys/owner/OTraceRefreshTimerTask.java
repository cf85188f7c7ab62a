package com.pririvel.pinche.activitys.owner;

import java.util.TimerTask;

final class OTraceRefreshTimerTask extends TimerTask {
	final OTraceActivity activity;

	private OTraceRefreshTimerTask(OTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter is unused; it only gives this constructor a different signature from the
	 * private one.
	 */
	OTraceRefreshTimerTask(OTraceActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public final void run() {
		activity.checkTripState(new OTraceTimerCallback(this));
	}
}
