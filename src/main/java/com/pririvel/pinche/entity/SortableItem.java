/*
 * Serializable item read from the id, name and logo keys; sortLetters is not set by load and stays
 * null until it is assigned.
 */
package com.pririvel.pinche.entity;

import java.io.Serializable;

/**
 * 可排序项
 */
public final class SortableItem extends BaseModel implements Serializable {

	public int id;

	public String logo;

	public String name;

	public String sortLetters;

	@Override
	public final void load(org.json.JsonValue json) {
		super.load(json);

		this.id = json.getOrCreate("id").asInt();
		this.name = json.getOrCreate("name").asString();
		this.logo = json.getOrCreate("logo").asString();
	}
}
