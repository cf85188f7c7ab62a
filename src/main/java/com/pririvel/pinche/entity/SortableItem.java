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
	public final void load(org.json.JsonValue bundle) {
		// The sortLetters field is never set here and stays null after loading.
		super.load(bundle);

		this.id = bundle.getOrCreate("id").asInt();
		this.name = bundle.getOrCreate("name").asString();
		this.logo = bundle.getOrCreate("logo").asString();
	}
}
