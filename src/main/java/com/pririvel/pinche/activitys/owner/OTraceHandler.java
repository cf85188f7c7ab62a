package com.pririvel.pinche.activitys.owner;

import android.os.Handler;
import android.os.Message;

import com.pririvel.using.chat.receiver.NewMessageReceiver;

final class OTraceHandler extends Handler {
	final OTraceActivity activity;

	OTraceHandler(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Message 512 (a chat message came in) refreshes the passenger list, with its unread
			// badges, only while the popup is visible; polling goes on.
			case NewMessageReceiver.MSG_NEW_MESSAGE:
				if (activity.tracePopup != null && activity.tracePopup.isShowing()) {
					activity.listAdapter.notifyDataSetChanged();
				}

				break;
			// Message 65542 re-checks the trip state and, on success, refreshes and restarts
			// polling.
			case 65542:
				activity.checkTripState(new OTraceRefreshCallback(this));
				break;
		}
	}
}
