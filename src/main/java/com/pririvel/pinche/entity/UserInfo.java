/*
 * Base user record whose load is not final, so BlacklistUserInfo extends it, while InviteRequest
 * and OrderDetail reuse it for their nested users.
 */
package com.pririvel.pinche.entity;

/**
 * 用户信息项
 */
public class UserInfo extends BaseModel {

	public int age;

	public String car;

	public String name;

	public int drvAge;

	public String licensePlate;

	public int sex;

	public int star;

	public int rNum;

	public int sNum;

	public long userId;

	/** Metres from the asking user (the nearby list only). */
	public int distance;

	@Override
	public void load(org.json.JsonValue json) {
		// Every key is read without a hasKey check, distance included, unlike the flags in
		// BlacklistUserInfo.
		this.userId = json.getOrCreate("userID").asLong();
		this.name = json.getOrCreate("name").asString();
		this.sex = json.getOrCreate("sex").asInt();
		this.age = json.getOrCreate("age").asInt();
		this.star = json.getOrCreate("star").asInt();

		this.drvAge = json.getOrCreate("drvAge").asInt();
		this.sNum = json.getOrCreate("sNum").asInt();
		this.rNum = json.getOrCreate("rNum").asInt();

		// The plate comes from the "LPN" key.
		this.licensePlate = json.getOrCreate("LPN").asString();
		this.car = json.getOrCreate("car").asString();
		this.distance = json.getOrCreate("distance").asInt();
	}
}
