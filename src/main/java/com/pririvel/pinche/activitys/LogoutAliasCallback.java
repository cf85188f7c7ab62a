/*
 * Receives the result of clearing the push alias at logout. It only logs a debug line when the
 * response code is 0 and ignores every other code.
 */
package com.pririvel.pinche.activitys;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * AliasCallback，极光推送设置别名回调
 */
final class LogoutAliasCallback implements TagAliasCallback {
	final SettingLogoutListener logoutListener;

	LogoutAliasCallback(SettingLogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	@Override
	public final void gotResult(int responseCode, String alias, Set tags) {
		if (responseCode == 0) {
			Log.d("push_debug", "setAlias: \"\"");
		}
	}
}
