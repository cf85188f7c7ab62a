/*
 * Forwards a click to the static SettingActivity.openGuide helper, passing the activity reference
 * captured at construction.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingOpenGuideListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingOpenGuideListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openGuide(settingActivity);
	}
}
