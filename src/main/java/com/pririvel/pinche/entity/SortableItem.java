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
	public final void load(org.a.a.a_2 bundle) {
		// The sortLetters field is never set here and stays null after loading.
		super.load(bundle);

		this.id = bundle.b("id").b();
		this.name = bundle.b("name").d();
		this.logo = bundle.b("logo").d();
	}
}
