package com.pririvel.pinche.utils;

/**
 * Another version's name for LocationHolder (its fields and methods are LocationHolder's), kept for
 * the screens of that version.
 */
public final class LocationUtils extends LocationHolder {

	private LocationUtils() {
	}
}
