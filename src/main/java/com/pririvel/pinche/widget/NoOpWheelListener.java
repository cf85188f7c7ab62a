/*
 * Given to the minute wheel in UCTimeSelect.initialize. Its onResult ignores each change, so
 * picking a minute rebuilds no wheels.
 */
package com.pririvel.pinche.widget;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/** 
 * 按分钟选择的wheel
 */
final class NoOpWheelListener implements ResultCallback {
	final UCTimeSelect timeSelect;

	NoOpWheelListener(UCTimeSelect select) {
		super();
		timeSelect = select;
	}

	@Override
	public final void onResult(Object obj) {
	}
}
