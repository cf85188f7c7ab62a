package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingDoubleActionListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingDoubleActionListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		settingActivity.dismissMenu();
		SettingActivity.openMarket(settingActivity);
	}
}
