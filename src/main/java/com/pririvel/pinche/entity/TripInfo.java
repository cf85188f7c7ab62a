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

	public int isOwner;

	public String LPN;

	public int time;

	public int amount;

	public long orderID;

	@Override
	public final void load(org.json.JsonValue bundle) {
		// Base load runs first.
		super.load(bundle);

		this.userID = bundle.getOrCreate("userID").asLong();
		this.name = bundle.getOrCreate("name").asString();
		// isOwner keeps the server's int as is; it is not made a boolean.
		this.isOwner = bundle.getOrCreate("isOwner").asInt();
		this.time = bundle.getOrCreate("time").asInt();

		// lat and lng are read apart from the start and end coordinates.
		this.lat = bundle.getOrCreate("lat").asDouble();
		this.lng = bundle.getOrCreate("lng").asDouble();

		this.startLat = bundle.getOrCreate("startLat").asDouble();
		this.startLng = bundle.getOrCreate("startLng").asDouble();

		this.endLat = bundle.getOrCreate("endLat").asDouble();
		this.endLng = bundle.getOrCreate("endLng").asDouble();

		this.amount = bundle.getOrCreate("amount").asInt();

		// orderID is read as a long.
		this.orderID = bundle.getOrCreate("orderID").asLong();
		this.mobile = bundle.getOrCreate("mobile").asString();
		this.LPN = bundle.getOrCreate("LPN").asString();
	}
}
