package com.pririvel.pinche.entity;

/**
 * 订单连接池参考
 */
public final class OrderPoolRef extends BaseModel {

	public long orderId;

	public long poolId;

	public int ownerNum;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		this.orderId = bundle.b("orderID").c();
		this.poolId = bundle.b("poolID").c();
		this.ownerNum = bundle.b("ownerNum").b();
	}
}
