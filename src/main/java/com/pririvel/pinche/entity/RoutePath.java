/*
 * Route data with an id, a name, LatLng path points and PassengerInfo entries, loaded from the
 * path and list arrays.
 */
package com.pririvel.pinche.entity;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线地图数据
 */
public final class RoutePath extends BaseModel {

	public List list;

	public List path;

	public long pathId;

	public String name;

	public RoutePath() {
		// The lists are made here and load only appends to them, so calling load twice on one
		// object duplicates points and passengers.
		this.path = new ArrayList<LatLng>();
		this.list = new ArrayList<PassengerInfo>();
	}

	@Override
	public final void load(org.json.JsonValue json) {
		this.pathId = json.getOrCreate("pathID").asLong();
		this.name = json.getOrCreate("name").asString();

		// The path value is cast to Iterable, so it must iterate as JsonValue nodes, each holding
		// lat and lng.
		for (org.json.JsonValue locationNode : (Iterable<org.json.JsonValue>) json.getOrCreate("path")) {
			LatLng point = new LatLng(locationNode.getOrCreate("lat").asDouble(),
				locationNode.getOrCreate("lng").asDouble());

			this.path.add(point);
		}

		for (org.json.JsonValue passengerNode : (Iterable<org.json.JsonValue>) json.getOrCreate("list")) {
			PassengerInfo passenger = new PassengerInfo();
			passenger.load(passengerNode);

			this.list.add(passenger);
		}
	}
}
