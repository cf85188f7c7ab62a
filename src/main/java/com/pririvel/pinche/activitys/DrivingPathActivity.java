/*
 * Draws a ride's driving route on a Baidu map. onCreate reads the invite and request ids from the
 * intent and asks RideApi for the route, and the callback passes the RouteInfo it receives to
 * drawRoute. initView sets the map up as a flat, north-up view centred on the current location.
 * drawRoute then adds the destination marker, the route line with its shadow and the start and end
 * markers, and fits the camera to the path.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.model.RouteInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.AppInitializer;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;

import java.util.List;

public class DrivingPathActivity extends BaseActivity {
	private MapView mapView;
	private BaiduMap baiduMap;
	private long inviteId;
	private long requestId;
	/**
	 * Start and end icons are built once per screen and reused for the path's first and last
	 * points.
	 */
	BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
	BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);

	@Override
	protected final void initView() {
		mapView = (MapView) this.findViewById(R.id.bmapView);
		titleText = (TextView) this.findViewById(R.id.title_text);
		titleText.setText("行车路线图");
		baiduMap = mapView.getMap();
		AppInitializer.hideMapOverlays(mapView);
		// Zoom is kept between levels 7 and 19, and tilt, compass and rotation are switched off so
		// the view stays flat and north-up.
		baiduMap.setMaxAndMinZoomLevel(19, 7);
		baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
		baiduMap.getUiSettings().setCompassEnabled(false);
		baiduMap.getUiSettings().setRotateGesturesEnabled(false);
		// Until a route is drawn, the map centres on the stored current location at zoom 15.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
				new LatLng(LocationHolder.latitude, LocationHolder.longitude), 15));
	}

	@Override
	protected final void initData() {
		((RelativeLayout) this.findViewById(R.id.title_layout)).setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
	}
	
	protected final void drawRoute(RouteInfo routeInfo){
		List<LatLng> points = routeInfo.path;
        // The destination marker goes at routeInfo.end even when the path is empty; owners get the
        // work-end icon and every other role gets the home-end icon.
        if (AppConfig.role == UserRole.Owner){
        	MarkerOptions markerOptions = new MarkerOptions()
    		.position(new LatLng(routeInfo.end.lat, routeInfo.end.lng))
    		.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end_work))
    		.zIndex(15);
    		baiduMap.addOverlay(markerOptions);
        } else{
        	MarkerOptions markerOptions = new MarkerOptions()
    		.position(new LatLng(routeInfo.end.lat, routeInfo.end.lng))
    		.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end_home))
    		.zIndex(15);
    		baiduMap.addOverlay(markerOptions);
        }
		if (points.size() > 0) {
			// The route is drawn twice over the same points: a 6-pixel red line and a 10-pixel
			// shadow line, both at z-index 15.
			PolylineOptions overLay = new PolylineOptions().width(6).color(getResources().getColor(R.color.red))
					.points(points).zIndex(15);
			baiduMap.addOverlay(overLay);
			PolylineOptions overLay2 = new PolylineOptions().width(10).color(getResources().getColor(R.color.red_shadow))
					.points(points).zIndex(15);
			baiduMap.addOverlay(overLay2);
		}
		// With no path points only the destination marker is shown, and the camera keeps its
		// current view.
		if (points.isEmpty()) {
			return;
		}
		
		MarkerOptions mo = new MarkerOptions().position(points.get(0)).icon(startIcon).zIndex(15);
		baiduMap.addOverlay(mo);
		mo = new MarkerOptions().position(points.get(points.size() - 1)).icon(endIcon).zIndex(15);
		baiduMap.addOverlay(mo);
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		// The camera first fits every path point into the map view's current width and height,
		// then zooms out by half a level so markers near the edges stay clear of the border.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight()));
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(-0.5f));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_driving_path);
		// Missing ids default to 0, and both ids are passed to getInviteOrRequest.
		inviteId = this.getIntent().getLongExtra("inviteID", 0);
		requestId = this.getIntent().getLongExtra("requestID", 0);
		RideApi.getInviteOrRequest(inviteId, requestId, new DrivingPathCallback(this));
	}
}
