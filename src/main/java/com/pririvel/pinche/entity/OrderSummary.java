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
	public final void load(org.json.JsonValue bundle) {
		super.load(bundle);

		// startTime comes from "s_time", as in WalletRecord.
		this.startTime = bundle.getOrCreate("s_time").asString();
		this.onTime = bundle.getOrCreate("ontime").asString();
		this.amount = bundle.getOrCreate("amount").asInt();
		this.ownerNum = bundle.getOrCreate("ownerNum").asInt();
		this.startPlace = bundle.getOrCreate("start").asString();
		this.endPlace = bundle.getOrCreate("end").asString();
	}
}
