package com.pririvel.pinche.entity;

/**
 * 交易记录
 */
public final class TradeRecord extends BaseModel {

	public long tradeId;

	public String tradeNo;

	public String tradeMeta;

	@Override
	public final void load(org.a.a.a_2 bundle) {
		// tradeId is a long; the other two fields are strings.
		this.tradeId = bundle.b("tradeID").c();
		this.tradeNo = bundle.b("tradeNo").d();
		this.tradeMeta = bundle.b("tradeMeta").d();
	}
}
