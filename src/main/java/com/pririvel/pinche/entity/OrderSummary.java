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
	public final void load(org.a.a.a_2 bundle) {
		super.load(bundle);

		// startTime comes from "s_time", as in WalletRecord.
		this.startTime = bundle.b("s_time").d();
		this.onTime = bundle.b("ontime").d();
		this.amount = bundle.b("amount").b();
		this.ownerNum = bundle.b("ownerNum").b();
		this.startPlace = bundle.b("start").d();
		this.endPlace = bundle.b("end").d();
	}
}
