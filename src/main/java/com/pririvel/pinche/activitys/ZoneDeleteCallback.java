/*
 * Handles the server reply to deleting a post. The progress dialog is dismissed on any result.
 * Only result 1 sends message 7 with the stored position to the zone activity's handler to remove
 * the row; other results leave the list unchanged.
 */
package com.pririvel.pinche.activitys;

import android.os.Message;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ZoneDeleteCallback implements ResultCallback {
	final ZoneDeleteClickListener deleteClickListener;

	ZoneDeleteCallback(ZoneDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public final void onResult(Object resultObj) {
		Integer result = (Integer) resultObj;
		deleteClickListener.handler.zoneActivity.dismissProgressDialog();
		if (result.intValue() == 1) {
			Message msg = deleteClickListener.handler.zoneActivity.handler.obtainMessage();
			msg.what = 7;
			msg.obj = Integer.valueOf(deleteClickListener.position);
			deleteClickListener.handler.zoneActivity.handler.sendMessage(msg);
		}
	}
}
