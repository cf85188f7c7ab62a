/*
 * Handles the server reply to a follow request. The dialog always closes. Only result 1 marks the
 * passenger as followed, switches the button to the unfollow image, shows a toast and sets the
 * activity's dataChanged flag.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ZoneFollowCallback implements ResultCallback {
	final ZoneFollowClickListener followClickListener;

	ZoneFollowCallback(ZoneFollowClickListener followClickListener) {
		this.followClickListener = followClickListener;
	}

	@Override
	public final void onResult(Object resultObj) {
		Integer result = (Integer) resultObj;
		followClickListener.zoneActivity.dismissProgressDialog();
		if (1 == result.intValue()) {
			followClickListener.zoneActivity.passengerInfo.attended = true;
			followClickListener.zoneActivity.followButton
					.setBackgroundResource(R.drawable.btn_unfollow);
			ToastUtils.show(followClickListener.zoneActivity, "关注成功");
			followClickListener.zoneActivity.dataChanged = true;
		}
	}
}
