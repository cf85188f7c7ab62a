package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.util.List;

final class OTraceLoadCallback implements ResultCallback {
	final OTraceActivity activity;

	OTraceLoadCallback(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		int result = ((Integer) object).intValue();
		if (1 == result) {
			activity.statusText.setText(activity.getString(R.string.match_status_content, DialogUtil.formatTimeLabel(activity.tracePool.departure)));

			List<TripInfo> trips = activity.tracePool.items;
			// Takes the minutes from the entry whose user id matches the current user; if several
			// match, the last one wins, and if none match the old value stays.
			for (TripInfo trip : trips) {
				if (AppConfig.userId == trip.userID) {
					activity.tracePool.minutes = trip.time;
				}
			}

			App.tripMembers = trips;

			activity.drawPassengers(false);
			activity.handleStatus();
			// handleStatus has started the 10 s polling while the trip is active; the map follows
			// the car once it has started, and the time label is set after the list.
			activity.updateLocationMode();
			activity.showSeatPopup();
			activity.updateEndTime();
		}
	}
}
