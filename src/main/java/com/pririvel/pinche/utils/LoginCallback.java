package com.pririvel.pinche.utils;

import android.util.Log;

import com.easemob.EMCallBack;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class LoginCallback implements EMCallBack {
	final VoidCallback failureCallback;
	final VoidCallback successCallback;
	
	LoginCallback(VoidCallback failureCallback,VoidCallback successCallback){
		this.failureCallback = failureCallback;
		this.successCallback = successCallback;
	}
	
	@Override
	public final void onError(int code, String message) {
		failureCallback.onComplete(); 
		Log.e("im","登录聊天服务器失败：" + message);
	}
		
	@Override
	public final void onProgress(int progress, String status) {}

	@Override
	public final void onSuccess() {
		successCallback.onComplete();
		Log.d("im","登录聊天服务器成功");
	}
	
}
