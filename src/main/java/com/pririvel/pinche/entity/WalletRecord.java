package com.pririvel.pinche.entity;

/**
 * 钱包明细记录
 */
public final class WalletRecord extends BaseModel {

	public int amount;

	public int freeze;

	public String notice;

	public String startTime;

	public String tranTime;

	public int travelCost;

	public boolean hasAttachment;

	public int outState;

	public String secondaryNotice;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		// Base load runs first; the fields are read after it.
		super.load(bundle);

		this.amount = bundle.b("amount").b();
		this.freeze = bundle.b("freeze").b();
		this.notice = bundle.b("notice").d();
		this.startTime = bundle.b("s_time").d();
		this.tranTime = bundle.b("tranTime").d();
		this.travelCost = bundle.b("travelCost").b();
		// Only exactly 1 counts as true; 2 or -1 give false.
		this.hasAttachment = 1 == bundle.b("hasAtt").b();
		this.outState = bundle.b("outState").b();
		this.secondaryNotice = bundle.b("notice2").d();
	}
}
