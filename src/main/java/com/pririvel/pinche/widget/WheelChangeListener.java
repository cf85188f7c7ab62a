package com.pririvel.pinche.widget;

import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.using.listselect.OnWheelChangedListener;
import com.pririvel.using.listselect.WheelView;

/**
 * A wheel of UCTimeSelect changed: the wheel goes to its own listener (Day/Hour/NoOpWheelListener),
 * then the selected time is read back from the three wheels and published.
 */
final class WheelChangeListener implements OnWheelChangedListener {
	final UCTimeSelect timeSelect;
	final ResultCallback callback;

	WheelChangeListener(UCTimeSelect timeSelect, ResultCallback callback) {
		this.timeSelect = timeSelect;
		this.callback = callback;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The wheel's own listener runs first, so any items it changes are in place before the
		// three wheels are read below.
		callback.onResult(wheel);
		int today = DateUtil.formatOffsetTime("dd", 0);
		// Any day label but 今天 counts as today + 1: on the 13th it gives 14.
		timeSelect.selectedTime.day = "今天".equals(timeSelect.currentDays[timeSelect.dayWheel.currentItemIndex()])
				? today : today + 1;
		// Integer.valueOf throws NumberFormatException if an hour or minute label is not a plain
		// number.
		timeSelect.selectedTime.hour = Integer.valueOf(timeSelect.currentHours[timeSelect.hourWheel.currentItemIndex()]);
		timeSelect.selectedTime.minute = Integer.valueOf(timeSelect.currentMinutes[timeSelect.minuteWheel.currentItemIndex()]);
		timeSelect.publishSelection();
	}
}
