/*
 * Links an order id to a pool id, with an ownerNum value, read from the orderID, poolID and
 * ownerNum keys.
 */
package com.pririvel.pinche.entity;

/**
 * 订单连接池参考
 */
public final class OrderPoolRef extends BaseModel {

	public long orderId;

	public long poolId;

	public int ownerNum;

	@Override
	public final void load(org.json.JsonValue json) {
		this.orderId = json.getOrCreate("orderID").asLong();
		this.poolId = json.getOrCreate("poolID").asLong();
		this.ownerNum = json.getOrCreate("ownerNum").asInt();
	}
}
