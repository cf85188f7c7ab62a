/*
 * Map screen with two modes chosen by the "lat" intent extra. With a latitude of 0.0 the user pans
 * the map under a fixed centre pin to pick a point and sends it back; otherwise the given point is
 * shown as a marker. On the location fix, showLocation adds a marker for the user's own position
 * and centres the map. In pick mode it also installs a map-status listener whose reverse geocoding
 * supplies the address through onGetReverseGeoCodeResult. markerOptions holds the picked point and
 * its title, and sendLocation reads it to build the result.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;

public class SendLocActivity extends MapActivity {
	private ImageView centerPinView;
	private ImageView locateView;
	private Button sendButton;
	private RelativeLayout rootLayout;
	private TextView hintView;
	Marker marker;
	MarkerOptions markerOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_loc);
		// showLocation adds overlays to baiduMap, so it is called only after initMap.
		initMap();
		showLocation();
	}

	public final void showLocation() {
		Intent intent = getIntent();
		double lat = intent.getDoubleExtra("lat", 0.0);
		double lng = intent.getDoubleExtra("lng", 0.0);
		// A latitude of exactly 0.0, which is also the default when the extra is absent, selects
		// pick mode.
		if (lat == 0.0) {
			// 显示大头针
			hintView.setText("\u53d1\u9001\u4f4d\u7f6e\u4fe1\u606f");
			centerPinView.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.VISIBLE);
		} else {
			// In view mode the passed point is drawn once with an empty title, and markerOptions
			// keeps it so the later map animation can frame it.
			markerOptions = new MarkerOptions()
					.position(new LatLng(lat, lng))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.tubiao_ditu))
					.perspective(true).zIndex(18).title("");
			baiduMap.addOverlay(markerOptions);
		}
		// Runs once a fix arrives and uses the coordinates cached in LocationHolder, not the
		// callback argument.
		LocationHolder.requestLocation(location -> {
			marker = (Marker) baiduMap.addOverlay(new MarkerOptions()
					.position(new LatLng(LocationHolder.latitude, LocationHolder.longitude))
					.perspective(true).zIndex(18)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.send_loc_marker)));
			if (lat == 0.0) {
				// The listener is installed only in pick mode, so panning never moves the point in
				// view mode.
				baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

					@Override
					public void onMapStatusChangeStart(MapStatus status) {
					}

					@Override
					public void onMapStatusChange(MapStatus status) {
					}

					@Override
					public void onMapStatusChangeFinish(MapStatus status) {
						// 以地图中心点作为要发送的位置
						markerOptions.position(status.target);
						// The address arrives later through onGetReverseGeoCodeResult; until then
						// the title is still the previous point's address.
						geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
					}
				});
				// The first pick is the user's own position, titled with LocationHolder's cached
				// address, so sending without panning returns the current location. In this mode
				// markerOptions is never added as an overlay, because the centre pin marks the
				// point.
				markerOptions = new MarkerOptions()
						.position(new LatLng(LocationHolder.latitude, LocationHolder.longitude))
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.tubiao_ditu))
						.perspective(true).zIndex(18);
				markerOptions.title(LocationHolder.address);
			}
			// The bounds are built from one point, so this animation centres the map on
			// markerOptions' position.
			baiduMap.animateMapStatus(MapStatusUpdateFactory
					.newLatLngBounds(new LatLngBounds.Builder()
							.include(markerOptions.getPosition()).build()));
		});

	}

	/**
	 * Writes lat, lng and address into the launching intent and returns it as the result, so the
	 * caller reads back the same extra keys it uses to open this screen.
	 */
	public void sendLocation(View v) {
		// Nothing to send before the first fix has placed the point.
		if (markerOptions == null) {
			return;
		}
		Intent intent = getIntent();
		intent.putExtra("lat", markerOptions.getPosition().latitude);
		intent.putExtra("lng", markerOptions.getPosition().longitude);
		intent.putExtra("address", markerOptions.getTitle());
		setResult(RESULT_OK, intent);
		ActivityStack.getInstance().finishActivity(SendLocActivity.this);
	}

	/**
	 * Adds the own-position marker only if showLocation's fix has not already added it, then pans
	 * to the latest cached position.
	 */
	public void locate(View v) {
		LocationHolder.requestLocation(location -> {
			if (marker == null) {
				marker = (Marker) baiduMap.addOverlay(new MarkerOptions()
						.position(new LatLng(LocationHolder.latitude, LocationHolder.longitude))
						.perspective(true).zIndex(18)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.send_loc_marker)));
			}
			// 地图移动到当前位置
			baiduMap.animateMapStatus(MapStatusUpdateFactory
					.newLatLng(new LatLng(LocationHolder.latitude, LocationHolder.longitude)));
		});
	}

	@Override
	protected final void onLocated(BDLocation location) {

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result leaves the previous address as the title, and that title is what
		// sendLocation returns.
		if (result != null) {
			markerOptions.title(result.getAddress());
		}
	}

	@Override
	protected final void initView() {
		rootLayout = (RelativeLayout) findViewById(R.id.send_loc_root);
		sendButton = (Button) findViewById(R.id.send_loc_button);
		centerPinView = (ImageView) findViewById(R.id.imageView_center_pin);
		mapView = (MapView) findViewById(R.id.map_view);
		locateView = (ImageView) findViewById(R.id.loc_view);
		hintView = (TextView) findViewById(R.id.location_hint);
		centerPinView.setImageResource(R.drawable.tubiao_ditu);
		locateView.setImageResource(R.drawable.icon_loc);
	}

	@Override
	protected final void initData() {
		rootLayout.setBackgroundResource(ThemeManager.getInstance().getMainBackground());
		sendButton.setBackgroundResource(ThemeManager.getInstance().getButtonBackground());
	}
}
