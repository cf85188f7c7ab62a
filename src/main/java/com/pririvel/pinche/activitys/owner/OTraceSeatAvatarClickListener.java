/*
 * Opens the profile screen of a seat's passenger, passing zone 2, the user ID and the name.
 */
package com.pririvel.pinche.activitys.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.ZoneActivity;
import com.pririvel.pinche.entity.TripInfo;

final class OTraceSeatAvatarClickListener implements View.OnClickListener {
	final OTraceSeatAdapter adapter;
	final TripInfo passenger;

	OTraceSeatAvatarClickListener(OTraceSeatAdapter adapter, TripInfo passenger) {
		this.adapter = adapter;
		this.passenger = passenger;
	}

	@Override
	public final void onClick(View v) {
		// The adapter's context is cast to Activity, so the seat adapter must be built with an
		// Activity.
		Intent intent = new Intent((Activity) adapter.context, ZoneActivity.class);
		intent.putExtra("zone", 2);
		intent.putExtra("userID", passenger.userID);
		intent.putExtra("name", passenger.name);

		((Activity) adapter.context).startActivity(intent);
	}
}
