/*
 * Extends UserInfo with blacklist and attention flags read after the base fields; each flag is set
 * only when its key exists, to true if the value exceeds zero.
 */
package com.pririvel.pinche.entity;

/**
 * 黑名单用户信息
 */
public final class BlacklistUserInfo extends UserInfo {

	public boolean isAttention;

	public boolean isBlacklisted;

	@Override
	public final void load(org.json.JsonValue json) {
        super.load(json);

		if (json.hasKey("isBla")) {
			this.isBlacklisted = json.getOrCreate("isBla").asInt() > 0;
		}

		if (json.hasKey("isAtt")) {
			this.isAttention = json.getOrCreate("isAtt").asInt() > 0;
		}
	}
}
