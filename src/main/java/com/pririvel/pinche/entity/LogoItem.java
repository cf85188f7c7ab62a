package com.pririvel.pinche.entity;

import java.io.Serializable;

/**
 * 带名称和logo的对象项
 */
public final class LogoItem extends BaseModel implements Serializable {

	public int id;

	public String logo;

	public String name;

	@Override
	public final void load(org.json.JsonValue bundle) {
		// The name is read before the logo, then the id.
		super.load(bundle);

		this.name = bundle.getOrCreate("name").asString();
		this.logo = bundle.getOrCreate("logo").asString();
		this.id = bundle.getOrCreate("id").asInt();
	}
}
