package com.pririvel.pinche.entity;

import java.io.Serializable;

/**
 * 联乘路线乘客信息
 *
 */
public final class PassengerInfo extends BaseModel implements Serializable {

	public double lat;

	public double lng;

	public long userID;

	public boolean isAtt;

	public String start;

	public String end;

	public int amount;

	public String name;

	public int sex;

	public int age;

	public int star;

	/**
	 * 构造器
	 */
	public PassengerInfo() {

	}

	@Override
	public final void load(org.json.JsonValue bundle) {
		this.userID = bundle.getOrCreate("userID").asLong();
		// Only exactly 1 marks isAtt; the other reads treat any non-zero value as true.
		this.isAtt = 1 == bundle.getOrCreate("isAtt").asInt();
		this.lat = bundle.getOrCreate("lat").asDouble();
		this.lng = bundle.getOrCreate("lng").asDouble();
		this.name = bundle.getOrCreate("name").asString();
		this.sex = bundle.getOrCreate("sex").asInt();
		this.age = bundle.getOrCreate("age").asInt();
		this.start = bundle.getOrCreate("start").asString();
		this.end = bundle.getOrCreate("end").asString();
		this.star = bundle.getOrCreate("star").asInt();
		this.amount = bundle.getOrCreate("amount").asInt();
	}
}
