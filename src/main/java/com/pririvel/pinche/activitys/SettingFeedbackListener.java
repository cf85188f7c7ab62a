package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingFeedbackListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingFeedbackListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openAboutUs(settingActivity);
	}
}
