package com.pririvel.pinche.model;

import org.json.JsonValue;

/**
 * A coupon (代金券) of the user: its id, the yuan it takes off a fare, and until when it is valid.
 */
public final class Coupon extends JsonModel {
	public long id;
	public int discount;
	public String expire;

	@Override
	public final void parse(JsonValue json) {
		this.id = json.getOrCreate("id").asLong();
		this.discount = json.getOrCreate("discount").asInt();
		// Kept as the server's string, not parsed into a date.
		this.expire = json.getOrCreate("expire").asString();
	}
}
