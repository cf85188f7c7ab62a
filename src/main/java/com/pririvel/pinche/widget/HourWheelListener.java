/*
 * Handles an hour wheel change in UCTimeSelect. It recomputes the minute list for the picked hour
 * and redraws the minute wheel at its first entry, leaving the day and hour wheels alone.
 */
package com.pririvel.pinche.widget;

import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.using.listselect.WheelView;

import java.util.Arrays;

final class HourWheelListener implements ResultCallback {
	final UCTimeSelect timeSelect;

	HourWheelListener(UCTimeSelect select) {
		super();
		timeSelect = select;
	}

	@Override
	public final void onResult(Object obj) {
		WheelView wheel = (WheelView) obj;
		int hour = Integer.valueOf(timeSelect.currentHours[wheel.currentItemIndex()]);
		// Minutes are cut to those from nowTime.minute onward only for today's current hour. For
		// example, minute 40 gives index 4, leaving 40 and 50. Hours 10 and 20 then override this
		// with 00 alone.
		if (timeSelect.nowTime.hour == hour && "今天".equals(timeSelect.currentDays[timeSelect.dayWheel.currentItemIndex()])) {
			timeSelect.currentMinutes = Arrays.copyOfRange(timeSelect.minuteItems, timeSelect.nowTime.minute / 10, timeSelect.minuteItems.length);
		} else {
			timeSelect.currentMinutes = timeSelect.minuteItems;
		}
		if (hour == 20|| hour == 10) {
			timeSelect.currentMinutes = (new String[] { "00" });

		}
		timeSelect.setupWheel(timeSelect.currentMinutes, 6, timeSelect.minuteWheel);
		UCTimeSelect.selectItem(timeSelect.currentMinutes, timeSelect.minuteWheel, timeSelect.currentMinutes[0]);
	}
}
