/*
 * Serializable trip record with user details and three coordinate pairs, the current lat/lng, the
 * start and the end, each read from matching keys.
 */
package com.pririvel.pinche.entity;

import java.io.Serializable;

/**
 * 行程信息
 */
public final class TripInfo extends BaseModel implements Serializable {

	public double lat;

	public double lng;

	public double startLat;

	public double startLng;

	public double endLat;

	public double endLng;

	public long userID;

	public String mobile;

	public String name;

	/**
	 * isOwner is kept as the raw integer rather than converted to a boolean.
	 */
	public int isOwner;

	public String LPN;

	public int time;

	public int amount;

	public long orderID;

	@Override
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.userID = json.getOrCreate("userID").asLong();
		this.name = json.getOrCreate("name").asString();
		this.isOwner = json.getOrCreate("isOwner").asInt();
		this.time = json.getOrCreate("time").asInt();

		// lat and lng are read apart from startLat/startLng and endLat/endLng, so all three pairs
		// can differ.
		this.lat = json.getOrCreate("lat").asDouble();
		this.lng = json.getOrCreate("lng").asDouble();

		this.startLat = json.getOrCreate("startLat").asDouble();
		this.startLng = json.getOrCreate("startLng").asDouble();

		this.endLat = json.getOrCreate("endLat").asDouble();
		this.endLng = json.getOrCreate("endLng").asDouble();

		this.amount = json.getOrCreate("amount").asInt();

		this.orderID = json.getOrCreate("orderID").asLong();
		this.mobile = json.getOrCreate("mobile").asString();
		// LPN keeps its key's name as the field name.
		this.LPN = json.getOrCreate("LPN").asString();
	}
}
