/*
 * Result callback held by a ScreenStateReceiver that unboxes the result and logs "onLine" when it
 * equals 1.
 */
package com.pririvel.pinche.utils.receiver;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 用户在线状态回调
 */
final class OnlineStateListener implements ResultCallback {
	/**
	 * 类ScreenStateReceiver 的外部引用
	 */
	final ScreenStateReceiver  outer;

	OnlineStateListener(ScreenStateReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see com.pririvel.pinche.utils.callbacks.ResultCallback#onResult(java.lang.Object)
	 */
	@Override
	public final void onResult(Object result) {
		// The result must be a non-null Integer, or the cast or unboxing fails.
		int state = (Integer) result;
		if (1 == state) {// 当前用户在线
			Log.d("applog", "onLine");
		}
	}

}
