/*
 * Plain holder for a marker's title, subtitle, icon URL and Baidu map position.
 */
package com.pririvel.pinche.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图标记
 */
public final class MapMarker {

	public String title;

	public String subtitle;

	public String iconUrl;

	public LatLng position;
}
