/*
 * Centres the map on the user's location, using the button's Boolean tag as a busy flag so that
 * only one location request runs at a time.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

import com.pririvel.pinche.utils.LocationHolder;

final class OTraceLocateClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceLocateClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must already hold a Boolean before the first click.
		boolean locating = ((Boolean) v.getTag()).booleanValue();

		if (!locating) {
			v.setTag(Boolean.valueOf(true));

			LocationHolder.requestLocation(new OTraceLocateTask(this, v));
		}
	}
}
