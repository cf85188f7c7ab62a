/*
 * Decides between follow and unfollow for the viewed user. A blacklisted user only gets a toast, a
 * followed user is unfollowed, and anyone else is followed, each with a loading dialog and a
 * callback. passengerInfo must be loaded before a click.
 */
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
			ToastUtils.show(zoneActivity, "对方在您的黑名单中，不能关注");
		} else if (zoneActivity.passengerInfo.attended) {
			zoneActivity.showLoading("");
			ApiCalls.unfollow(AppConfig.userId, zoneActivity.userId,
					new ZoneUnfollowCallback(this));
		} else {
			zoneActivity.showLoading("");
			ApiCalls.follow(AppConfig.userId, zoneActivity.userId,
					new ZoneFollowCallback(this ));
		}
	}
}
