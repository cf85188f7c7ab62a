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
	public final void load(org.a.a.a_2 bundle) {
		// Unlike WalletRecord, this does not call super.load, so base loading is skipped.
		this.amount = bundle.b("amount").b();
		this.note = bundle.b("note").d();
		this.orderNo = bundle.b("orderNo").d();
		this.time = bundle.b("time").d();
	}
}
