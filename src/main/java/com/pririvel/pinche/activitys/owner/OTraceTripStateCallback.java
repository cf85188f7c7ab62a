/*
 * Handles a trip state reply: on code 1 it copies the state and members into the trip screen's
 * pool and App.tripMembers, then runs the given follow-up.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.App;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class OTraceTripStateCallback implements PairResultCallback {
	final VoidCallback callback;
	final OTraceActivity activity;

	OTraceTripStateCallback(OTraceActivity activity, VoidCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onResult(Object object1, Object object2) {
		int state = ((Integer) object1).intValue();
		TripInfo trip = (TripInfo) object2;

		// On any other code nothing is stored and the follow-up is not run, so the caller's redraw
		// is skipped.
		if (1 == state) {
			activity.tracePool.state = trip.state;
			activity.tracePool.items = trip.items;
			App.tripMembers = trip.items;

			callback.onComplete();
		}
	}
}
