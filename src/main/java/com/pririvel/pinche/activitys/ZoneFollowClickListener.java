package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;

final class ZoneFollowClickListener implements View.OnClickListener {
	final ZoneActivity zoneActivity;

	ZoneFollowClickListener(ZoneActivity zoneActivity) {
		this.zoneActivity = zoneActivity;
	}

	@Override
	public final void onClick(View v) {
		if (zoneActivity.passengerInfo.blacklisted) {
			ToastUtils.show(zoneActivity, "");
		} else if (zoneActivity.passengerInfo.attended) {
			zoneActivity.showDialog("");
			ApiCalls.unfollow(AppConfig.userId, zoneActivity.zoneUserId,
					new ZoneUnfollowCallback(this));
		} else {
			zoneActivity.showDialog("");
			ApiCalls.follow(AppConfig.userId, zoneActivity.zoneUserId,
					new ZoneFollowCallback(this ));
		}
	}
}
