package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.OrderDetail;
import com.pririvel.pinche.entity.UserInfo;

import org.json.JsonValue;

/**
 * An ongoing order in the live-orders list (LiveOrdersActivity): the order as U.B.4 sends one, and
 * the owner's online status as the push client reports it (-1 until known, 0 offline, 1 online).
 */
public final class Order extends JsonModel {
	public final OrderDetail detail = new OrderDetail();
	/** The owner of detail, which load fills in place. */
	public final UserInfo owner = detail.owner;
	/**
	 * Stays -1 until the push client reports the owner; parse leaves it unchanged.
	 */
	public int onlineStatus = -1;

	@Override
	public final void parse(JsonValue json) {
		// Only detail is parsed; owner is the same object, so it is filled too.
		detail.load(json);
	}
}
