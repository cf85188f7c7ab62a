/*
 * Gives a view a click listener whose onClick is empty, so clicks on that view have no effect.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * 空监听器，点击不做任何处理
 */
final class SettingNoopListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingNoopListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
	}
}
