/*
 * Serializable item with an id, name and logo, each read from the key of the same name after the
 * empty base load.
 */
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
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.name = json.getOrCreate("name").asString();
		this.logo = json.getOrCreate("logo").asString();
		this.id = json.getOrCreate("id").asInt();
	}
}
