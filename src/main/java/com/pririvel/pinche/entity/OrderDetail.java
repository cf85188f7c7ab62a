package com.pririvel.pinche.entity;

/**
 * 订单详细项
 */
public final class OrderDetail extends BaseModel {

	public long orderId;

	public String orderNo;

	public int amount;

	public String time;

	public String start;

	public String end;

	public int state;

	public UserInfo owner;

	public UserInfo passenger;

	/**
	 * 构造器
	 */
	public OrderDetail() {
		// Both users exist before load, so their load calls never run on null.
		this.owner = new UserInfo();
		this.passenger = new UserInfo();
	}

	@Override
	public final void load(org.a.a.a_2 bundle) {
		this.orderId = bundle.b("orderID").c();
		this.orderNo = bundle.b("orderNo").d();
		this.amount = bundle.b("amount").b();
		this.time = bundle.b("time").d();
		this.start = bundle.b("start").d();
		this.end = bundle.b("end").d();
		this.state = bundle.b("state").b();

		// The passenger is loaded from the nested "passenger" node, then the owner from "owner".
		org.a.a.a_2 userData = bundle.b("passenger");
		this.passenger.load(userData);

		userData = bundle.b("owner");
		this.owner.load(userData);
	}
}
