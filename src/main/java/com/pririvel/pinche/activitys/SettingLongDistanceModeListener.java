/*
 * Forwards a click to the static SettingActivity.selectLongDistanceMode helper, so the selection
 * logic stays in the activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingLongDistanceModeListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingLongDistanceModeListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.selectLongDistanceMode(settingActivity);
	}
}
