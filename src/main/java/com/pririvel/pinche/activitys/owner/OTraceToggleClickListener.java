package com.pririvel.pinche.activitys.owner;

import android.view.Gravity;
import android.view.View;

import com.pririvel.pinche.utils.DensityUtil;

final class OTraceToggleClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceToggleClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The show branch assumes the popup exists; it is placed 75dp down from the top of the root
		// layout.
		if (activity.tracePopup != null && activity.tracePopup.isShowing()) {
			activity.tracePopup.dismiss();
		} else {
			activity.tracePopup.showAtLocation(activity.rootLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
					DensityUtil.dipToPx(75.0F));
			activity.refreshPassengerList();
		}
	}
}
