/*
 * Handles the reply to leaving the pool: it closes the loading dialog, then ends the pool on
 * success, or reloads the trip and shows "cancel carpool failed".
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OTraceCancelCallback implements ResultCallback {
	final OTraceCancelClickListener listener;

	OTraceCancelCallback(OTraceCancelClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Object object) {
		Integer result = (Integer) object;

		listener.activity.dismissProgressDialog();
		// Negative codes do nothing beyond closing the dialog.
		if (result == 1) {
			listener.activity.cancelTrace("取消拼车成功");
		} else if (0 <= result) {
			listener.activity.loadTraceInfo();
			ToastUtils.show(App.getContext(), "取消拼车失败");
		}
	}
}
