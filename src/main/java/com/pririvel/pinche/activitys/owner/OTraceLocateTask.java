/*
 * Runs when a location request ends: it clears the button's busy tag and animates the map to the
 * latitude and longitude stored in LocationHolder.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class OTraceLocateTask implements VoidCallback {
	final View view;
	final OTraceLocateClickListener listener;

	OTraceLocateTask(OTraceLocateClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public final void onComplete() {
		// The tag is reset first so the button accepts a new click once this request is done.
		view.setTag(Boolean.valueOf(false));

		LatLng location = new LatLng(LocationHolder.latitude, LocationHolder.longitude);
		listener.activity.baiduMap.animateMapStatus(MapStatusUpdateFactory
				.newLatLng(location));
	}
}
