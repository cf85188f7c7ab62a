/*
 * Serializable id and name pair filled from the id and name keys of one item in a server result.
 */
package com.pririvel.pinche.entity;

import java.io.Serializable;

/**
 * Id/name项, 从服务器返回的结果中的某一项
 */
public final class IdNameItem extends BaseModel implements Serializable {

	public int id;

	public String name;

	@Override
	public final void load(org.json.JsonValue json) {
		this.id = json.getOrCreate("id").asInt();
		this.name = json.getOrCreate("name").asString();
	}
}
