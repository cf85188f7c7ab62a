package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingCacheClearListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingCacheClearListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.selectSecondOption(settingActivity);
	}
}
