/*
 * Forwards a click to the static SettingActivity.toggleMenu helper with the activity reference
 * this listener was built with.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingPushListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingPushListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.toggleMenu(settingActivity);
	}
}
