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
	public final void load(org.json.JsonValue bundle) {
		// userId is read as a long; amount and state are ints.
		super.load(bundle);

		this.userId = bundle.getOrCreate("userID").asLong();
		this.state = bundle.getOrCreate("state").asInt();
		this.name = bundle.getOrCreate("name").asString();
		this.end = bundle.getOrCreate("end").asString();
		this.amount = bundle.getOrCreate("amount").asInt();
	}
}
