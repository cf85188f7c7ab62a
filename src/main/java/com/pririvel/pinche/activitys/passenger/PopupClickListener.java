/*
 * Toggles PTraceActivity's shared popup when its action bar is tapped. showAtLocation uses
 * popupAnchor only to reach its window, while the gravity and dp offsets fix the position on
 * screen.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.Gravity;
import android.view.View;

import com.pririvel.pinche.utils.DensityUtil;

final class PopupClickListener implements View.OnClickListener {

	PopupClickListener(PTraceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same toggle as PWaitActivity.togglePopup, anchored to the title bar with TOP | RIGHT
	 * gravity.
	 */
	public final void onClick(View view) {
		if (activity.popup != null && activity.popup.isShowing()) {
			activity.popup.dismiss();
		} else {
			activity.popup.showAtLocation(activity.popupAnchor, Gravity.TOP | Gravity.RIGHT, DensityUtil.dipToPx(6.0F),
					DensityUtil.dipToPx(75.0F));
		}
	}

	final PTraceActivity activity;
}
