package com.pririvel.pinche.model;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's ongoing orders (state 0) as U.B.9 sends them, oldest departure first.
 */
public final class LiveOrderList extends JsonModel {
	public List<Order> orders = new ArrayList<Order>();

	@Override
	public final void parse(JsonValue json) {
		// parse appends and never clears, so parsing twice into one object duplicates orders.
		Iterator iterator = json.getOrCreate("list").iterator();
		while (iterator.hasNext()) {
			Order order = new Order();
			order.parse((JsonValue) iterator.next());
			orders.add(order);
		}
	}
}
