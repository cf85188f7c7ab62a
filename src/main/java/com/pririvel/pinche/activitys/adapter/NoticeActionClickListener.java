/*
 * Click handler for a notice row's action button that works from the NoticeMessage it was built
 * with.
 */
package com.pririvel.pinche.activitys.adapter;

import android.app.Activity;
import android.view.View;

import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.DialogUtil;

/**
 * Sends the item's command and its data to DialogUtil.handlePushAction.
 */
final class NoticeActionClickListener implements View.OnClickListener {
	
	final TripItemAdapter adapter;
	final NoticeMessage trip;
	
	NoticeActionClickListener(TripItemAdapter adapter, NoticeMessage trip) {
		this.adapter = adapter;
		this.trip = trip;
	}

	@Override
	public final void onClick(View v) {
		// adapter.context must be an Activity, otherwise this cast throws ClassCastException.
		DialogUtil.handlePushAction((Activity) adapter.context, trip.cmd, trip.cmdData);
	}

}
