package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.GeoPoint;

/**
 * A place as the profile screen of another version of the app keeps it (ModifyInfoActivity): the
 * GeoPoint of AppConfig's home and work addresses under that version's names.
 */
public final class PlaceInfo {
	public double latitude;
	public double longitude;
	public String name;

	public static PlaceInfo of(GeoPoint point) {
		PlaceInfo place = new PlaceInfo();
		place.latitude = point.lat;
		place.longitude = point.lng;
		place.name = point.name;
		return place;
	}

	public GeoPoint toPoint() {
		return new GeoPoint(latitude, longitude, name);
	}
}
