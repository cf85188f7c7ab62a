package com.pririvel.pinche.entity;

/**
 * 基类model
 *
 */
public class BaseModel {

	/**
	 * 额外数据
	 */
	public Object tag;

	/**
	 * 装载服务器返回数据到当前对象
	 * 
	 * @param json
	 */
	public void load(org.json.JsonValue json) {

	}
}
