/*
 * Order record with nested owner and passenger users, each loaded from its own sub-object of the
 * order JSON.
 */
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
		// Both users are created up front so that load can fill them in place.
		this.owner = new UserInfo();
		this.passenger = new UserInfo();
	}

	@Override
	public final void load(org.json.JsonValue json) {
		this.orderId = json.getOrCreate("orderID").asLong();
		this.orderNo = json.getOrCreate("orderNo").asString();
		this.amount = json.getOrCreate("amount").asInt();
		this.time = json.getOrCreate("time").asString();
		this.start = json.getOrCreate("start").asString();
		this.end = json.getOrCreate("end").asString();
		this.state = json.getOrCreate("state").asInt();

		// Each nested user reads its fields from its own sub-object, not from the order's top
		// level.
		org.json.JsonValue userData = json.getOrCreate("passenger");
		this.passenger.load(userData);

		userData = json.getOrCreate("owner");
		this.owner.load(userData);
	}
}
