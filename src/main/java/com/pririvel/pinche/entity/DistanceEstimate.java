package com.pririvel.pinche.entity;

/**
 * 距离评估
 */
public final class DistanceEstimate extends BaseModel {

	public int amount;

	public int distance;

	public int time;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		super.load(bundle);

		this.distance = bundle.b("distance").b();
		this.time = bundle.b("time").b();
		this.amount = bundle.b("amount").b();
	}
}
