/*
 * Mutable holder for a location's latitude, longitude and address, plus a timestamp that can be
 * set but has no getter in this class.
 */
package com.pririvel.pinche.entity;

/**
 * 定位对象
 */
public final class LocationHolder {

	/**
	 * All fields start at 0 or null until their setters run.
	 */
	private double latitude;

	private double longitude;

	private String address;

	private long timestamp;

	public final String getAddress() {
		return address;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * 时间戳
	 * 
	 * @param timestamp
	 */
	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final double getLongitude() {
		return longitude;
	}

}
