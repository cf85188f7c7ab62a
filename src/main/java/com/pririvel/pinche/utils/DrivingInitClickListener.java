package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.InitDrivingActivity;

final class DrivingInitClickListener implements View.OnClickListener {
	
	final Activity activity;
	
	DrivingInitClickListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent cardIntent = new Intent(activity,InitDrivingActivity.class);
		cardIntent.putExtra("isInit", false);
		activity.startActivity(cardIntent);
	}
}
