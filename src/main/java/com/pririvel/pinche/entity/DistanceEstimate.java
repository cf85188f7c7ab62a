package com.pririvel.pinche.entity;

/**
 * 距离评估
 */
public final class DistanceEstimate extends BaseModel {

	public int amount;

	public int distance;

	public int time;

	@Override
	public final void load(org.json.JsonValue bundle) {
		super.load(bundle);

		this.distance = bundle.getOrCreate("distance").asInt();
		this.time = bundle.getOrCreate("time").asInt();
		this.amount = bundle.getOrCreate("amount").asInt();
	}
}
