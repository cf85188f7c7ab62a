package com.pririvel.pinche.entity;

/**
 * 交易记录
 */
public final class TradeRecord extends BaseModel {

	public long tradeId;

	public String tradeNo;

	public String tradeMeta;

	@Override
	public final void load(org.json.JsonValue bundle) {
		// tradeId is a long; the other two fields are strings.
		this.tradeId = bundle.getOrCreate("tradeID").asLong();
		this.tradeNo = bundle.getOrCreate("tradeNo").asString();
		this.tradeMeta = bundle.getOrCreate("tradeMeta").asString();
	}
}
