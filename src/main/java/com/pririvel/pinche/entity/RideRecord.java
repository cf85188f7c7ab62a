package com.pririvel.pinche.entity;

/**
 * 乘坐记录项
 */
public final class RideRecord extends BaseModel {

	public int amount;

	public String end;

	public String name;

	public int state;

	public long userId;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		// userId is read as a long; amount and state are ints.
		super.load(bundle);

		this.userId = bundle.b("userID").c();
		this.state = bundle.b("state").b();
		this.name = bundle.b("name").d();
		this.end = bundle.b("end").d();
		this.amount = bundle.b("amount").b();
	}
}
