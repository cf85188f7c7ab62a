package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingSwitchListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingSwitchListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openGuide(settingActivity);
	}
}
