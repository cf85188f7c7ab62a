/*
 * Writes the number returned by the like request into the count view held by the click listener,
 * so the shown count comes from the server reply.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ZoneLikeCallback implements ResultCallback {
	final ZoneLikeClickListener likeClickListener;

	ZoneLikeCallback(ZoneLikeClickListener likeClickListener) {
		this.likeClickListener = likeClickListener;
	}

	@Override
	public final void onResult(Object resultObj) {
		Integer result = (Integer) resultObj;
		likeClickListener.countView.setText(String.valueOf(result));
	}
}
