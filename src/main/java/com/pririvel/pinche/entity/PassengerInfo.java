/*
 * Serializable passenger entry on a shared route; RoutePath fills one for each element of its list
 * array. Each field maps to the key of the same name.
 */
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
	public final void load(org.json.JsonValue json) {
		this.userID = json.getOrCreate("userID").asLong();
		// Only an isAtt value of exactly 1 sets the flag; InviteRequest instead treats any
		// non-zero value as true.
		this.isAtt = 1 == json.getOrCreate("isAtt").asInt();
		this.lat = json.getOrCreate("lat").asDouble();
		this.lng = json.getOrCreate("lng").asDouble();
		this.name = json.getOrCreate("name").asString();
		this.sex = json.getOrCreate("sex").asInt();
		this.age = json.getOrCreate("age").asInt();
		this.start = json.getOrCreate("start").asString();
		this.end = json.getOrCreate("end").asString();
		this.star = json.getOrCreate("star").asInt();
		this.amount = json.getOrCreate("amount").asInt();
	}
}
