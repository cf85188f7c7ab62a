package com.pririvel.pinche.entity;

/**
 * 用户信息项
 */
public class UserInfo extends BaseModel {

	public int age;

	public String car;

	public String displayName;

	public int drvAge;

	public String licensePlate;

	public int sex;

	public int star;

	public int rNum;

	public int sNum;

	public long userId;

	@Override
	public void load(org.a.a.a_2 bundle) {
		// Fields are read directly from the node; keys the server omits still go through the
		// reader.
		this.userId = bundle.b("userID").c();
		this.displayName = bundle.b("name").d();
		this.sex = bundle.b("sex").b();
		this.age = bundle.b("age").b();
		this.star = bundle.b("star").b();

		this.drvAge = bundle.b("drvAge").b();
		this.sNum = bundle.b("sNum").b();
		this.rNum = bundle.b("rNum").b();

		// The plate comes from the "LPN" key, and the name goes into displayName.
		this.licensePlate = bundle.b("LPN").d();
		this.car = bundle.b("car").d();
	}
}
