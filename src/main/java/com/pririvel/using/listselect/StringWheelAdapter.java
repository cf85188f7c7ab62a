/*
 * Holds a context and a string array for WheelView. A null array counts as empty, and getItemText
 * returns "" for any index outside 0 to count minus 1; for example, index 3 of three items gives
 * "".
 */
package com.pririvel.using.listselect;

import android.content.Context;

/**
 * The items of a WheelView: a fixed array of strings.
 */
public class StringWheelAdapter {

	private final Context context;
	private final String[] items;

	public StringWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public Context getContext() {
		return context;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public String getItemText(int index) {
		return index >= 0 && index < getItemsCount() ? items[index] : "";
	}
}
