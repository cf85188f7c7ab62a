/*
 * Payment entry with amount, note, orderNo and time, each taken from the key of the same name;
 * BaseModel.load is not called.
 */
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
	public final void load(org.json.JsonValue json) {
		this.amount = json.getOrCreate("amount").asInt();
		this.note = json.getOrCreate("note").asString();
		this.orderNo = json.getOrCreate("orderNo").asString();
		this.time = json.getOrCreate("time").asString();
	}
}
