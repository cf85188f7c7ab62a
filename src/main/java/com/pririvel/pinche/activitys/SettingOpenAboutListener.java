/*
 * Forwards a click to the static SettingActivity.openAboutUs helper, passing the activity
 * reference captured at construction.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingOpenAboutListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingOpenAboutListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openAboutUs(settingActivity);
	}
}
