/*
 * Reports the logged-in user's presence to the server from the system's screen broadcasts: screen
 * on sends status 1 for AppConfig.userId, screen off sends 0, and each call gets its own state
 * listener.
 */
package com.pririvel.pinche.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * 屏幕开关广播: screen on marks the user online, screen off offline.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			UserApi.setOnlineStatus(AppConfig.userId, 1, new OnlineStateListener(this));
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			UserApi.setOnlineStatus(AppConfig.userId, 0, new OfflineStateListener(this));
		}
	}
}
