package com.pririvel.pinche.widget;

import com.pririvel.pinche.utils.DateUtil;

/**
 * A bookable departure: day of the month, hour and minute.
 */
final class TimeSlot {
	int day;
	int hour;
	int minute;

	/** True when day is today's day of the month. */
	boolean isToday() {
		// Only the day of the month is compared; no month or year is stored.
		return day == DateUtil.formatOffsetTime("dd", 0);
	}
}
