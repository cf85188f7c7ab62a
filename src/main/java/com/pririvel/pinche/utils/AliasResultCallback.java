package com.pririvel.pinche.utils;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class AliasResultCallback implements TagAliasCallback {
	
	final AliasSetter setter;
	
	AliasResultCallback(AliasSetter setter){
		this.setter = setter;
	}
	
	@Override
	public final void gotResult(int code, String alias, @SuppressWarnings("rawtypes") Set tags) {
		switch(code){
		case 0: {
			Log.d("handcool","setAlias: " + alias);
		} break;
		}
	}

}
