/*
 * Handles the account check started in BaseActivity.onResume. Result 1 with
 * AppConfig.needsReinstall set clears the session, warns of a login on another phone, opens the
 * login screen and finishes all tracked activities. Result 1 otherwise goes on to checkAppUpdate,
 * and -1 shows a network error.
 */
package com.pririvel.pinche;

import android.content.Intent;

import com.pririvel.pinche.activitys.LoginActivity;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class LoginCheckCallback implements ResultCallback {
	final BaseActivity activity;

	LoginCheckCallback(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onResult(Object result) {
		if (1 == ((Integer) result).intValue()) {
			if (AppConfig.needsReinstall) {
				AppConfig.clearSession();
                ToastUtils.show(App.instance, "您的手机号已经在其他手机登录");

                activity.startActivity(new Intent(activity, LoginActivity.class));

                ActivityStack.getInstance().finishAll();

            } else {
				activity.checkAppUpdate();
			}
		} else {
			if (-1 == ((Integer) result).intValue()) {
				ToastUtils.show(App.getInstance(), "网络访问失败");
			}
		}
	}
}
