package com.pririvel.pinche.entity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.App;
import com.pririvel.pinche.R;

import java.util.List;

/**
 * Draws a stored list of points on a Baidu map as a route. It adds a 6-wide line in the route
 * color, then a 10-wide transparent line over the same points, then optional start and end
 * markers.
 */
public final class RouteOverlay {

	/**
	 * Raw list; drawRoute casts its first and last elements to LatLng, so it must hold LatLng
	 * values and must not be empty when a marker is drawn.
	 */
	private List points;

	/**
	 * 构造器，构造好points
	 */
	public RouteOverlay(List points) {
		this.points = points;
	}

	/**
	 * 在地图控制器中绘制路线
	 * 
	 * @param mapController
	 * @param startPointImage
	 *            起始点的图，-1表示不绘制
	 * @param endPointImage
	 *            终点的图，-1表示不绘制
	 */
	public final void drawRoute(BaiduMap mapController, int startPointImage, int endPointImage) {
		List pathPoints = this.points;

		mapController.addOverlay(new PolylineOptions()
				.width(6)
				.color(App.getInstance().getResources()
						.getColor(R.color.route_path_color)).points(pathPoints));

		// Both polylines share the same points, so the second one covers the same path as the
		// first.
		mapController.addOverlay(new PolylineOptions()
				.width(10)
				.color(App.getInstance().getResources().getColor(R.color.transparent))
				.points(pathPoints));

		// Passing -1 skips a marker, so drawRoute(map, -1, endIcon) marks only the last point;
		// with a single point, both markers land on it.
		if (-1 != startPointImage) {
			mapController.addOverlay(new MarkerOptions().position(
					(LatLng) pathPoints.get(0)).icon(
					BitmapDescriptorFactory.fromResource(startPointImage)));
		}
		if (-1 != endPointImage) {
			mapController.addOverlay(new MarkerOptions().position(
					(LatLng) pathPoints.get(pathPoints.size() - 1)).icon(
					BitmapDescriptorFactory.fromResource(endPointImage)));
		}
	}
}
