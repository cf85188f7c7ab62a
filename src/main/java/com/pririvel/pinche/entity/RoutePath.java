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
		// Both lists are created empty in the constructor, so load adds to them. Calling load
		// twice appends duplicates.
		this.path = new ArrayList<LatLng>();
		this.list = new ArrayList<PassengerInfo>();
	}

	@Override
	public final void load(org.a.a.a_2 bundle) {
		this.pathId = bundle.b("pathID").c();
		this.name = bundle.b("name").d();

		// Each path node needs lat and lng; points keep the server's order.
		for (org.a.a.a_2 locationNode : (Iterable<org.a.a.a_2>) bundle.b("path")) {
			LatLng pt = new LatLng(locationNode.b("lat").a(),
				locationNode.b("lng").a());

			this.path.add(pt);
		}

		// Each list node becomes a PassengerInfo loaded through its own load method.
		for (org.a.a.a_2 ownerNode : (Iterable<org.a.a.a_2>) bundle.b("list")) {
			PassengerInfo pi = new PassengerInfo();
			pi.load(ownerNode);

			this.list.add(pi);
		}
	}
}
