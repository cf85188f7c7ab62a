package com.pririvel.pinche.utils;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

final class CreateAccountThread extends Thread {
	final String username;
	final String password;
	
	CreateAccountThread(String uname,String pass){
		super();
		username = uname;
		password = pass;
	}
	
	@Override
	public final void run() {
		try {
			EMChatManager.getInstance().createAccountOnServer(username, password);
			Log.d("im","创建环信用户成功");
		} catch(EaseMobException e) {
			Log.d("im","创建环信用户失败");
		}
	}
};
