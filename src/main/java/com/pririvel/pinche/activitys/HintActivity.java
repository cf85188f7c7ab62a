/*
 * Shows a static hint layout that a button closes through finish(View).
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pririvel.pinche.R;

public class HintActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hint);
	}

	/**
	 * Takes a View so a layout click attribute can call it.
	 */
	public void finish(View view) {
		finish();
	}
}
