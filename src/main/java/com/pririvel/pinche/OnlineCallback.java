/*
 * Receives the reply to the online report from BaseActivity.onResume; on result 1 it logs and
 * clears every notification the push SDK has shown.
 */
package com.pririvel.pinche;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OnlineCallback implements ResultCallback {
	final BaseActivity activity;

	OnlineCallback(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onResult(Object result) {
		if (1 == ((Integer) result).intValue()) {
			Log.i("handcool", "onLine");
			JPushInterface.clearAllNotifications(App.getInstance());
		}
	}
}
