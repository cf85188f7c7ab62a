/*
 * Handles the server reply to an unfollow request. The dialog always closes. Only result 1 marks
 * the passenger as not followed, switches the button back to the follow image, shows a toast and
 * sets the activity's dataChanged flag.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ZoneUnfollowCallback implements ResultCallback {
	final ZoneFollowClickListener followClickListener;

	ZoneUnfollowCallback(ZoneFollowClickListener followClickListener) {
		this.followClickListener = followClickListener;
	}

	@Override
	public final void onResult(Object resultObj) {
		Integer result = (Integer) resultObj;
		followClickListener.zoneActivity.dismissProgressDialog();
		if (1 == result.intValue()) {
			followClickListener.zoneActivity.passengerInfo.attended = false;
			followClickListener.zoneActivity.followButton
					.setBackgroundResource(R.drawable.btn_follow);
			ToastUtils.show(followClickListener.zoneActivity, "已取消关注");
			followClickListener.zoneActivity.dataChanged = true;
		}
	}
}
