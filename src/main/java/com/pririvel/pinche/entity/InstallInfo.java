package com.pririvel.pinche.entity;

/**
 * 安装信息
 */
public final class InstallInfo extends BaseModel {

	public String mobile;

	public String namePinyin;

	public boolean installed;

	public String sortKey;

	public String name;

	@Override
	public final void load(org.json.JsonValue json) {
		this.mobile = json.getOrCreate("mobile").asString();
		// Any non-zero value means installed; sortKey, namePinyin and name are not loaded here.
		this.installed = 0 != json.getOrCreate("isInstall").asInt();
	}
}
