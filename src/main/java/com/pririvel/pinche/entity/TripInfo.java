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
	public final void load(org.a.a.a_2 bundle) {
		// Base load runs first.
		super.load(bundle);

		this.userID = bundle.b("userID").c();
		this.name = bundle.b("name").d();
		// isOwner keeps the server's int as is; it is not made a boolean.
		this.isOwner = bundle.b("isOwner").b();
		this.time = bundle.b("time").b();

		// lat and lng are read apart from the start and end coordinates.
		this.lat = bundle.b("lat").a();
		this.lng = bundle.b("lng").a();

		this.startLat = bundle.b("startLat").a();
		this.startLng = bundle.b("startLng").a();

		this.endLat = bundle.b("endLat").a();
		this.endLng = bundle.b("endLng").a();

		this.amount = bundle.b("amount").b();

		// orderID is read as a long.
		this.orderID = bundle.b("orderID").c();
		this.mobile = bundle.b("mobile").d();
		this.LPN = bundle.b("LPN").d();
	}
}
