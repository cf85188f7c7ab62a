package com.pririvel.pinche.utils;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class BadgeCallback implements ResultCallback {
	
	final TextView badgeView;
	
	BadgeCallback(TextView badgeView){
		this.badgeView = badgeView;
	}
	
	@Override
	public final void onResult(Object result) {
		Integer count = (Integer) result;
		badgeView.setVisibility(count > 0?View.VISIBLE:View.INVISIBLE);
	}

}
