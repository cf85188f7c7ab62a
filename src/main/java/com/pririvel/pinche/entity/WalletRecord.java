/*
 * Wallet detail line, with amounts as ints and notices and times as strings, each read from its
 * key.
 */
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
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.amount = json.getOrCreate("amount").asInt();
		this.freeze = json.getOrCreate("freeze").asInt();
		this.notice = json.getOrCreate("notice").asString();
		// startTime comes from s_time and secondaryNotice from notice2, so field and key names
		// differ here.
		this.startTime = json.getOrCreate("s_time").asString();
		this.tranTime = json.getOrCreate("tranTime").asString();
		this.travelCost = json.getOrCreate("travelCost").asInt();
		// Only an hasAtt value equal to 1 sets hasAttachment.
		this.hasAttachment = 1 == json.getOrCreate("hasAtt").asInt();
		this.outState = json.getOrCreate("outState").asInt();
		this.secondaryNotice = json.getOrCreate("notice2").asString();
	}
}
