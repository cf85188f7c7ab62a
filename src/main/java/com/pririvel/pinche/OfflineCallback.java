package com.pririvel.pinche;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Logs only on result 1; every other result is ignored.
 */
final class OfflineCallback implements ResultCallback {

	final BaseActivity activity;

	OfflineCallback(BaseActivity a) {
		this.activity = a;
	}

	public final void onResult(Object paramObject) {
		if (1 == ((Integer) paramObject).intValue()) {
			Log.i("handcool", "isnt onLine");
		}
	}

}
