package com.pririvel.pinche.activitys;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callback.ResultCallback;

final class ZoneUnfollowCallback implements ResultCallback {
	final ZoneFollowClickListener followClickListener;

	ZoneUnfollowCallback(ZoneFollowClickListener followClickListener) {
		this.followClickListener = followClickListener;
	}

	@Override
	public final void onComplete(Object resultObj) {
		Integer result = (Integer) resultObj;
		followClickListener.zoneActivity.hideProgress();
		if (1 == result.intValue()) {
			followClickListener.zoneActivity.passengerInfo.attended = false;
			followClickListener.zoneActivity.likeButton
					.setBackgroundResource(R.drawable.btn_follow);
			ToastUtils.show(followClickListener.zoneActivity, "");
			ZoneActivity.access$2400(followClickListener.zoneActivity);
		}
	}
}
