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
		// userInfo is created at construction so load can fill it without a null check.
		this.userInfo = new UserInfo();
	}
	
	
	@Override
	public final void load(org.a.a.a_2 bundle) {
		this.inviteId = bundle.b("inviteID").c();
		this.requestId = bundle.b("requestID").c();
		this.amount = bundle.b("amount").b();
		this.onTime = bundle.b("ontime").d();
		this.isAttention = 0 != bundle.b("isAtt").b();
		this.status = bundle.b("status").b();
		this.start = bundle.b("start").d();

		// The user fields are read from the same node as the invite, not from a nested one.
		this.userInfo.load(bundle);
	}
}
