package com.pririvel.pinche.utils;

import cn.jpush.android.api.JPushInterface;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class AliasSetter implements VoidCallback {
	@Override
	public final void onComplete() {
		JPushInterface.setAlias(App.getInstance(), String.valueOf(AppConfig.userId), new AliasResultCallback(this));
	}
}
