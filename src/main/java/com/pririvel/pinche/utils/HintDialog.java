package com.pririvel.pinche.utils;

import android.app.Activity;

/**
 * A prompt with one button that only closes it.
 */
public final class HintDialog {

	private HintDialog() {
	}

	public static void show(Activity activity, String message) {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.title = "提示";
		builder.message = message;
		builder.confirmText = "知道了";
		// The listener does nothing; the button is there only to close the dialog.
		builder.confirmListener = v -> {
		};
		builder.create().show();
	}
}
