/*
 * Click handler for one thumbnail that posts what=1023 with that image's URL in obj to the
 * adapter's Handler, indexing trip.images when clicked.
 */
package com.pririvel.pinche.activitys.adapter;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.entity.NoticeMessage;

final class PhotoClickListener implements View.OnClickListener {
	
	final TripItemAdapter adapter;
	final NoticeMessage trip;
	final int position;
	
	PhotoClickListener(TripItemAdapter adapter, NoticeMessage trip, int position) {
		this.adapter = adapter;
		this.trip = trip;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 1023;
		msg.obj = trip.images[position];
		adapter.handler.sendMessage(msg);
	}

}
