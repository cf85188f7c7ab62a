/*
 * Handles a day wheel change in UCTimeSelect. It rebuilds the hour and minute lists for the chosen
 * day, redraws both wheels and selects their first entries, working directly on the picker's
 * package-private fields.
 */
package com.pririvel.pinche.widget;

import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.using.listselect.WheelView;

import java.util.Arrays;

final class DayWheelListener implements ResultCallback {
	final UCTimeSelect timeSelect;

	DayWheelListener(UCTimeSelect select) {
		timeSelect = select;
	}

	@Override
	public final void onResult(Object obj) {
		WheelView wheel = (WheelView) obj;
		if (1 != timeSelect.currentDays.length) {
			// For today, the hours start at nowTime's hour through hourOffsets, and the minutes
			// are trimmed only when selectedTime's hour equals it. Any other day gets the morning
			// hours 6–10.
			if (timeSelect.currentDays[wheel.currentItemIndex()].equals("今天")) {
				timeSelect.currentHours = Arrays.copyOfRange(timeSelect.hourItems, timeSelect.hourOffsets[timeSelect.nowTime.hour], timeSelect.hourItems.length);
				if (timeSelect.nowTime.hour == timeSelect.selectedTime.hour) {
					timeSelect.currentMinutes = Arrays.copyOfRange(timeSelect.minuteItems, timeSelect.nowTime.minute / 10, timeSelect.minuteItems.length);
				} else {
					timeSelect.currentMinutes = timeSelect.minuteItems;
				}
			} else {
				timeSelect.currentHours = (new String[] { "6", "7", "8", "9", "10" });
				timeSelect.currentMinutes = timeSelect.minuteItems;
			}
			// A list that starts at 10 or 20 offers only 00. For example, nowTime.hour 20 gives
			// hours {20} and minutes {00}. Tomorrow's list starts at 6, so this applies only to
			// today.
			if (Integer.valueOf(timeSelect.currentHours[0]) == 20 || Integer.valueOf(timeSelect.currentHours[0]) == 10) {
				timeSelect.currentMinutes = (new String[] { "00" });
			}
			timeSelect.setupWheel(timeSelect.currentHours, 10, timeSelect.hourWheel);
			timeSelect.setupWheel(timeSelect.currentMinutes, 6, timeSelect.minuteWheel);
			UCTimeSelect.selectItem(timeSelect.currentHours, timeSelect.hourWheel, timeSelect.currentHours[0]);
			UCTimeSelect.selectItem(timeSelect.currentMinutes, timeSelect.minuteWheel, timeSelect.currentMinutes[0]);
		}
	}
}
