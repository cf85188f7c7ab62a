/*
 * Abstract base for Baidu map screens. A subclass assigns mapView and calls initMap, which
 * configures the map, a geocoder and a location client; startLocation then feeds each fix through
 * onReceiveLocation to the subclass's onLocated. Lifecycle calls are forwarded to mapView, with
 * onPause skipping it when pauseMapOnPause is false. Marker helpers build round head icons and
 * load user pictures into them through the image loader.
 */
package com.pririvel.pinche.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.utils.AppInitializer;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class MapActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener {

	public BaiduMap baiduMap;
	
	protected MapView mapView;
	protected LocationClient locationClient;
	protected GeoCoder geoCoder;
	/**
	 * Subclasses set this false to keep the map running while the screen is paused.
	 */
	protected boolean pauseMapOnPause = true;
	protected HashMap markerMap;
	protected BitmapDescriptor markerIcon;
	public List pointList;
	private ImageSize markerImageSize;
	
	/**
	 * Inflates the marker layout and renders only its image layout into a map bitmap; with a null
	 * bitmap the head image keeps the layout's own picture.
	 */
	public final BitmapDescriptor createMarkerIcon(Bitmap bitmap) {

		final View markerView   = getLayoutInflater().inflate(R.layout.infoview_map_marker, null);
		final RelativeLayout imgLayout  = (RelativeLayout) markerView.findViewById(R.id.marker_img_layout_id);
		final UCRoundedImageView headImage  = (UCRoundedImageView) markerView.findViewById(R.id.marker_head_img_id);
		if (bitmap != null) {
			headImage.setImageBitmap(bitmap);
		}
		return BitmapDescriptorFactory.fromView(imgLayout);
	}
	
	protected abstract void onLocated(BDLocation bdLocation);

	public final void moveToLatLng(LatLng pos) {
		// Zoom 16 lies inside the 7 to 19 range set in initMap.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(pos, 16.0f));
	}
	
	/**
	 * Each element must be a LatLng or the cast throws ClassCastException. The bounds are fitted
	 * to the map view's current size, then zoomed out by 0.5 to leave a margin around the
	 * outermost points.
	 */
	public final void fitBounds(List points) {
		
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		LatLngBounds bounds;
		for (Object object : points) {
			builder.include((LatLng) object);
		}
		bounds = builder.build();
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, mapView.getWidth(),
				mapView.getHeight()));
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(-0.5f));
	}
	
	protected final void loadMarkerInfo(long userId, int role, final Marker marker) {
		// markerImageSize is the 40dp square set in onCreate, so this needs onCreate to have run.
		final NonViewAware imageAware = new NonViewAware("", markerImageSize, ViewScaleType.CROP);
		String thumbnailUrl = "";
		// Passengers' pictures come from photoUrl; every other role uses thumbnailUrl.
		if (role == UserRole.Passenger) {
			thumbnailUrl = ApiRequests.photoUrl(userId);
		} else {
			thumbnailUrl = ApiRequests.thumbnailUrl(userId);
		}
		// NonViewAware lets the loader fetch without a target view; MapMarkerIconCallback receives
		// the bitmap together with this marker.
		DialogUtil.imageLoader.displayImage(thumbnailUrl, imageAware, new MapMarkerIconCallback(this, marker));
	}
	
	public final void startLocation() {
		// Guarded so repeated calls do not restart the client; locationClient exists only after
		// initMap has run.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}
	
	protected final void stopLocation() {
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
	}
	
	protected final void initMap() {

		// mapView must already be assigned by the subclass, since the map and every setting below
		// come from it.
		baiduMap = mapView.getMap();
		AppInitializer.hideMapOverlays(mapView);
		
		// 设定级别
		baiduMap.setMaxAndMinZoomLevel(19.0f, 7.0f);
		// 设置仰视手势为false
		baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
		// 设置指南针为false
		baiduMap.getUiSettings().setCompassEnabled(false);
		// 设置旋转手势为false
		baiduMap.getUiSettings().setRotateGesturesEnabled(false);

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(getApplication());

		// Fixes are requested in bd09ll coordinates every 1600 ms, with GPS on, high-accuracy mode
		// and no address lookup.
		LocationClientOption option = new LocationClientOption();
		// 打开GPS
		option.setOpenGps(true);
		// 设置坐标类型
		option.setCoorType("bd09ll");
		// 设置定位时间间隔
		option.setScanSpan(1600);
		option.setProdName("qinghechuxing");
		// 设置是否需要地址信息
		option.setIsNeedAddress(false);
		// 设置定位模式
		option.setLocationMode(LocationMode.Hight_Accuracy);
		locationClient.setLocOption(option);
		// This activity itself receives every fix, through onReceiveLocation.
		locationClient.registerLocationListener(this);

		baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Default icon built from the marker layout's own head picture.
		markerIcon = createMarkerIcon(null);
		markerMap = new HashMap();
		Collections.synchronizedMap(markerMap);
		pointList = new ArrayList();
		// 40dp square, converted to pixels for the device density, used as the target size in
		// loadMarkerInfo.
		markerImageSize = new ImageSize(
				DensityUtil.dipToPx(40),DensityUtil.dipToPx(40)
		);
	}

	@Override
	protected void onDestroy() {
		// The map view and geocoder are released before the base class teardown.
		mapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

	@Override
	protected void onPause() {
		if (pauseMapOnPause) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// A null fix, or one arriving when mapView is null, is dropped before it reaches
		// onLocated.
		if (bdLocation == null || mapView == null) {
			return;
		}
		onLocated(bdLocation);
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
