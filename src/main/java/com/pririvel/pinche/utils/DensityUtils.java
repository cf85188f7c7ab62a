package com.pririvel.pinche.utils;

/**
 * Another version's name for DensityUtil, kept for the screens of that version that call it.
 */
public final class DensityUtils {

	private DensityUtils() {
	}

	public static int dpToPx(float dp) {
		return DensityUtil.dipToPx(dp);
	}
}
