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
	public final void load(org.a.a.a_2 bundle) {
		this.userID = bundle.b("userID").c();
		// Only exactly 1 marks isAtt; the other reads treat any non-zero value as true.
		this.isAtt = 1 == bundle.b("isAtt").b();
		this.lat = bundle.b("lat").a();
		this.lng = bundle.b("lng").a();
		this.name = bundle.b("name").d();
		this.sex = bundle.b("sex").b();
		this.age = bundle.b("age").b();
		this.start = bundle.b("start").d();
		this.end = bundle.b("end").d();
		this.star = bundle.b("star").b();
		this.amount = bundle.b("amount").b();
	}
}
