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
	public final void load(org.a.a.a_2 bundle) {
		// The name is read before the logo, then the id.
		super.load(bundle);

		this.name = bundle.b("name").d();
		this.logo = bundle.b("logo").d();
		this.id = bundle.b("id").b();
	}
}
