/*
 * On click it first dismisses the activity's menu and then calls SettingActivity.openMarket, so
 * the menu is closed before openMarket runs.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingOpenMarketListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingOpenMarketListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		settingActivity.dismissMenu();
		SettingActivity.openMarket(settingActivity);
	}
}
