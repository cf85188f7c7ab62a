package com.pririvel.pinche.entity;

/**
 * 安装信息
 */
public final class InstallInfo extends BaseModel {

	public String mobile;

	public String nickName;

	public boolean installed;

	public String sessionKey;

	public String token;

	@Override
	public final void load(org.json.JsonValue bundle) {
		this.mobile = bundle.getOrCreate("mobile").asString();
		// Any non-zero value means installed; sessionKey, nickName and token are not loaded here.
		this.installed = 0 != bundle.getOrCreate("isInstall").asInt();
	}
}
