/*
 * Ride record read from the userID, state, name, end and amount keys; only the end place is kept,
 * with no start or time field.
 */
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
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.userId = json.getOrCreate("userID").asLong();
		this.state = json.getOrCreate("state").asInt();
		this.name = json.getOrCreate("name").asString();
		this.end = json.getOrCreate("end").asString();
		this.amount = json.getOrCreate("amount").asInt();
	}
}
