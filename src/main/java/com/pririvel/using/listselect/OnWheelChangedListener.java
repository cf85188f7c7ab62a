package com.pririvel.using.listselect;

/**
 * Told when the selected item of a WheelView changes, by a tap or by setCurrentItem.
 */
public interface OnWheelChangedListener {
	/**
	 * oldValue and newValue are item indexes and always differ.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
