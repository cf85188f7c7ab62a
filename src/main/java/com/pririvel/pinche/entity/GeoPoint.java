/*
 * Named coordinate, built directly from values or loaded from the lat, lng and name keys.
 */
package com.pririvel.pinche.entity;

/**
 * 地理坐标点
 */
public final class GeoPoint extends BaseModel {

	public double lat;

	public double lng;

	public String name;

	/**
	 * 构造器
	 */
	public GeoPoint() {

	}

	/**
	 * 构造器
	 * 
	 * @param lat
	 *            纬度
	 * @param lng
	 *            经度
	 * @param name
	 *            关联名称，如地址
	 */
	public GeoPoint(double lat, double lng, String name) {
		this.lat = lat;
		this.lng = lng;
		this.name = name;
	}

	/**
	 * Unlike most loaders here, this skips super.load, which has an empty body in BaseModel.
	 */
	@Override
	public final void load(org.json.JsonValue json) {
		this.lat = json.getOrCreate("lat").asDouble();
		this.lng = json.getOrCreate("lng").asDouble();
		this.name = json.getOrCreate("name").asString();
	}

}
