/*
 * Invite entry whose own fields and nested userInfo are both filled from the same JSON object.
 */
package com.pririvel.pinche.entity;

/**
 * 邀请请求
 */
public final class InviteRequest extends BaseModel {

	public int amount;

	public long inviteId;

	public boolean isAttention;

	public String onTime;

	public long requestId;

	public int status;

	public String start;

	public UserInfo userInfo;
	
	/**
	 * 构造器
	 */
	public InviteRequest() {
		// userInfo is created here so that load can fill it in place without a null check.
		this.userInfo = new UserInfo();
	}
	
	
	@Override
	public final void load(org.json.JsonValue json) {
		this.inviteId = json.getOrCreate("inviteID").asLong();
		this.requestId = json.getOrCreate("requestID").asLong();
		this.amount = json.getOrCreate("amount").asInt();
		this.onTime = json.getOrCreate("ontime").asString();
		// Any non-zero isAtt value counts as attention, unlike PassengerInfo, which needs exactly
		// 1.
		this.isAttention = 0 != json.getOrCreate("isAtt").asInt();
		this.status = json.getOrCreate("status").asInt();
		this.start = json.getOrCreate("start").asString();

		this.userInfo.load(json);
	}
}
