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
	public void load(org.json.JsonValue bundle) {
		// Fields are read directly from the node; keys the server omits still go through the
		// reader.
		this.userId = bundle.getOrCreate("userID").asLong();
		this.name = bundle.getOrCreate("name").asString();
		this.sex = bundle.getOrCreate("sex").asInt();
		this.age = bundle.getOrCreate("age").asInt();
		this.star = bundle.getOrCreate("star").asInt();

		this.drvAge = bundle.getOrCreate("drvAge").asInt();
		this.sNum = bundle.getOrCreate("sNum").asInt();
		this.rNum = bundle.getOrCreate("rNum").asInt();

		// The plate comes from the "LPN" key.
		this.licensePlate = bundle.getOrCreate("LPN").asString();
		this.car = bundle.getOrCreate("car").asString();
		this.distance = bundle.getOrCreate("distance").asInt();
	}
}
