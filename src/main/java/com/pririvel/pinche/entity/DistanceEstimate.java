/*
 * Holds the distance, time and amount read as integers from the server keys of the same names.
 */
package com.pririvel.pinche.entity;

/**
 * 距离评估
 */
public final class DistanceEstimate extends BaseModel {

	public int amount;

	public int distance;

	public int time;

	@Override
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.distance = json.getOrCreate("distance").asInt();
		this.time = json.getOrCreate("time").asInt();
		this.amount = json.getOrCreate("amount").asInt();
	}
}
