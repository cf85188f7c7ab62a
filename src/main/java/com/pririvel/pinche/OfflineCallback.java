/*
 * Receives the reply to the offline report sent from BaseActivity.onStop; it only logs when the
 * result is 1.
 */
package com.pririvel.pinche;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OfflineCallback implements ResultCallback {

	final BaseActivity activity;

	OfflineCallback(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onResult(Object result) {
		if (1 == ((Integer) result).intValue()) {
			Log.i("handcool", "isnt onLine");
		}
	}

}
