/*
 * Order summary read from one server item; startTime comes from the s_time key, while start and
 * end fill startPlace and endPlace.
 */
package com.pririvel.pinche.entity;

/**
 * 订单总述
 */
public final class OrderSummary extends BaseModel {

	public String onTime;

	public int amount;

	public int ownerNum;

	public String startPlace;

	public String endPlace;

	public String startTime;

	@Override
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.startTime = json.getOrCreate("s_time").asString();
		// onTime is read from the lowercase ontime key.
		this.onTime = json.getOrCreate("ontime").asString();
		this.amount = json.getOrCreate("amount").asInt();
		this.ownerNum = json.getOrCreate("ownerNum").asInt();
		this.startPlace = json.getOrCreate("start").asString();
		this.endPlace = json.getOrCreate("end").asString();
	}
}
