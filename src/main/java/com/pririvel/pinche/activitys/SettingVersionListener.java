package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingVersionListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingVersionListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openFeedback(settingActivity);
	}
}
