package com.pririvel.pinche.entity;

/**
 * 黑名单用户信息
 */
public final class BlacklistUserInfo extends UserInfo {

	public boolean isAttention;

	public boolean isBlacklisted;

	@Override
	public final void load(org.json.JsonValue bundle) {
        // The base UserInfo fields are loaded first.
        super.load(bundle);

		// The flag is read only if the key is present; without it the field keeps its prior value,
		// false on a new object. Any positive value means true.
		if (bundle.hasKey("isBla")) {
			this.isBlacklisted = bundle.getOrCreate("isBla").asInt() > 0;
		}

		if (bundle.hasKey("isAtt")) {
			this.isAttention = bundle.getOrCreate("isAtt").asInt() > 0;
		}
	}
}
