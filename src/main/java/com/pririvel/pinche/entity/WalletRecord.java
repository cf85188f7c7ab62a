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
	public final void load(org.json.JsonValue bundle) {
		// Base load runs first; the fields are read after it.
		super.load(bundle);

		this.amount = bundle.getOrCreate("amount").asInt();
		this.freeze = bundle.getOrCreate("freeze").asInt();
		this.notice = bundle.getOrCreate("notice").asString();
		this.startTime = bundle.getOrCreate("s_time").asString();
		this.tranTime = bundle.getOrCreate("tranTime").asString();
		this.travelCost = bundle.getOrCreate("travelCost").asInt();
		// Only exactly 1 counts as true; 2 or -1 give false.
		this.hasAttachment = 1 == bundle.getOrCreate("hasAtt").asInt();
		this.outState = bundle.getOrCreate("outState").asInt();
		this.secondaryNotice = bundle.getOrCreate("notice2").asString();
	}
}
