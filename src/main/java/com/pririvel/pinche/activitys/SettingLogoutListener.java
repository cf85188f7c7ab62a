/*
 * Logs the user out on click: it logs out of chat, clears the session, and resets the push alias
 * to an empty string, whose result arrives later in LogoutAliasCallback. It then starts the login
 * screen and finishes the activities held by ActivityStack.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ChatUtil;

/**
 * 登出监听器：清除登录信息、重置推送别名并进入登录页
 */
final class SettingLogoutListener implements View.OnClickListener {
	final SettingActivity settingActivity;

	SettingLogoutListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onClick(View v) {
		ChatUtil.logoutIm();
		AppConfig.clearSession();
		JPushInterface.setAlias(settingActivity, "",
				new LogoutAliasCallback(this ));
		Intent intent = new Intent(settingActivity, LoginActivity.class);
		settingActivity.startActivity(intent);
		ActivityStack.getInstance();
		ActivityStack.finishAll();
	}
}
