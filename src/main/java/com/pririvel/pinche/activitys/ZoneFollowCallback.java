package com.pririvel.pinche.activitys;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callback.ResultCallback;

final class ZoneFollowCallback implements ResultCallback {
	final ZoneFollowClickListener followClickListener;

	ZoneFollowCallback(ZoneFollowClickListener followClickListener) {
		this.followClickListener = followClickListener;
	}

	@Override
	public final void onComplete(Object resultObj) {
		Integer result = (Integer) resultObj;
		followClickListener.zoneActivity.hideProgress();
		if (1 == result.intValue()) {
			followClickListener.zoneActivity.passengerInfo.attended = true;
			followClickListener.zoneActivity.likeButton
					.setBackgroundResource(R.drawable.btn_unfollow);
			ToastUtils.show(followClickListener.zoneActivity, "");
			ZoneActivity.access$2400(followClickListener.zoneActivity);
		}
	}
}
