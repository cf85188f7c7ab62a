package com.pririvel.pinche.entity;

/**
 * 黑名单用户信息
 */
public final class BlacklistUserInfo extends UserInfo {

	public boolean isAttention;

	public boolean isBlacklisted;

	@Override
	public final void load(org.a.a.a_2 bundle) {
        // The base UserInfo fields are loaded first.
        super.load(bundle);

		// The flag is read only if the key is present; without it the field keeps its prior value,
		// false on a new object. Any positive value means true.
		if (bundle.a("isBla")) {
			this.isBlacklisted = bundle.b("isBla").b() > 0;
		}

		if (bundle.a("isAtt")) {
			this.isAttention = bundle.b("isAtt").b() > 0;
		}
	}
}
