package com.pririvel.pinche.utils;

import android.content.Context;

/**
 * Another version's name for ToastUtils, kept for the screens of that version that call it.
 */
public final class ToastUtil {

	private ToastUtil() {
	}

	public static void show(Context context, String message) {
		ToastUtils.show(context, message);
	}
}
