/*
 * Turns a push setting result code into a toast: 1 is success, any other non-negative code is
 * failure and -1 is a network error. Other negative codes show nothing.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class PushSettingLongDistanceCallback implements ResultCallback {
	final SettingActivity settingActivity;

	PushSettingLongDistanceCallback(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public final void onResult(Object resultObj) {
		Integer result = (Integer) resultObj;
		if (result.intValue() == 1) {
			ToastUtils.show(settingActivity, "推送设置上成功");
		} else {
			if (result.intValue() >= 0) {
				ToastUtils.show(settingActivity, "推送设置上失败");
			} else {
				if (-1 == result.intValue()) {
					ToastUtils.show(settingActivity, "网络异常");
				}
			}
		}
	}
}
