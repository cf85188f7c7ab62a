package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingAboutListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingAboutListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.confirmExit(settingActivity);
	}
}
