package com.pririvel.pinche.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
