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
	public final void load(org.json.JsonValue bundle) {
		this.orderId = bundle.getOrCreate("orderID").asLong();
		this.orderNo = bundle.getOrCreate("orderNo").asString();
		this.amount = bundle.getOrCreate("amount").asInt();
		this.time = bundle.getOrCreate("time").asString();
		this.start = bundle.getOrCreate("start").asString();
		this.end = bundle.getOrCreate("end").asString();
		this.state = bundle.getOrCreate("state").asInt();

		// The passenger is loaded from the nested "passenger" node, then the owner from "owner".
		org.json.JsonValue userData = bundle.getOrCreate("passenger");
		this.passenger.load(userData);

		userData = bundle.getOrCreate("owner");
		this.owner.load(userData);
	}
}
