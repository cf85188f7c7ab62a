/*
 * Forwards a click to the static SettingActivity.confirmExit helper, passing the activity this
 * listener was built with.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingConfirmExitListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingConfirmExitListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.confirmExit(settingActivity);
	}
}
