/*
 * Forwards a click to the static SettingActivity.openFeedback helper, passing the activity
 * reference captured when this listener was built.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingOpenFeedbackListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingOpenFeedbackListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		SettingActivity.openFeedback(settingActivity);
	}
}
