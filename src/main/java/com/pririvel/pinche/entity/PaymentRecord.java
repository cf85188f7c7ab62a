package com.pririvel.pinche.entity;

/**
 * 支付记录
 */
public final class PaymentRecord extends BaseModel {

	public int amount;

	public String note;

	public String orderNo;

	public String time;

	@Override
	public final void load(org.json.JsonValue bundle) {
		// Unlike WalletRecord, this does not call super.load, so base loading is skipped.
		this.amount = bundle.getOrCreate("amount").asInt();
		this.note = bundle.getOrCreate("note").asString();
		this.orderNo = bundle.getOrCreate("orderNo").asString();
		this.time = bundle.getOrCreate("time").asString();
	}
}
