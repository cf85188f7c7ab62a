package com.pririvel.pinche.utils;

import android.widget.TextView;

import java.util.Date;

/**
 * Time labels.
 */
public final class TimeTextUtils {

	private TimeTextUtils() {
	}

	/** Shows the current time as HH:mm. */
	public static void refresh(TextView view) {
		// Uses the device's default time zone and a 24-hour clock.
		view.setText(DateUtil.formatDate(new Date(), "HH:mm"));
	}
}
