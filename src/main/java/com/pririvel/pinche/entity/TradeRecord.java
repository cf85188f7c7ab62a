/*
 * Trade entry holding tradeId, tradeNo and tradeMeta, each read from the key of the same name,
 * with the id read as a long.
 */
package com.pririvel.pinche.entity;

/**
 * 交易记录
 */
public final class TradeRecord extends BaseModel {

	public long tradeId;

	public String tradeNo;

	public String tradeMeta;

	@Override
	public final void load(org.json.JsonValue json) {
		this.tradeId = json.getOrCreate("tradeID").asLong();
		this.tradeNo = json.getOrCreate("tradeNo").asString();
		this.tradeMeta = json.getOrCreate("tradeMeta").asString();
	}
}
