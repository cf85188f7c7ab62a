/*
 * Lets the user pick a place by panning a Baidu map under a fixed center marker. onCreate sets the
 * title from the "code" extra, centers the map on the position held in LocationHolder, starts a
 * location client, and registers this activity for map-status and geocoder callbacks. Each
 * map-status change sends the new map center to the geocoder. The reverse-geocode reply stores
 * coordinates and a composed address in selectedLocation and shows the address in a popup.
 * confirmSelection then hands selectedLocation back as the activity result once it holds a
 * positive latitude and a name.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.utils.AppInitializer;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.style.ButtonType;

public class MapSelectActivity extends BaseActivity implements OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    MapView mapView;
    BaiduMap baiduMap;
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    private View popupView;
    ImageView centerMarker;
    TextView addressText;
    private Button confirmButton;

    private RelativeLayout titleWrapper;
    private ImageView locateImage;

    PopupWindow popupWindow;
    private int requestCode;

    /**
     * Location callbacks go to a separate listener object that holds this activity.
     */
    private MapSelectLocationListener locationListener = new MapSelectLocationListener(this);

    /**
     * Single shared result holder. Every reverse-geocode reply overwrites it, and confirmSelection
     * reads whatever the latest reply left.
     */
    GeoPoint selectedLocation = new GeoPoint();

    // Returns the resolved point to the caller, or shows a hint when nothing was resolved yet.
    static void confirmSelection(MapSelectActivity activity) {
        // Only a latitude above zero together with a non-null name counts as resolved, so a
        // latitude of zero or below is treated as nothing selected.
        if (activity.selectedLocation.lat > 0.0 && activity.selectedLocation.name != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", activity.selectedLocation.lat);
            intent.putExtra("lng", activity.selectedLocation.lng);
            intent.putExtra("name", activity.selectedLocation.name);
            // Result code 1 is sent instead of RESULT_OK, so the caller must check for 1.
            activity.setResult(1, intent);
            // setResult has to come before the screen is finished for the result to reach the
            // caller.
            ActivityStack.getInstance().finishCurrent();
        } else {
            ToastUtils.show(activity, "未取到数据");
        }
    }

    @Override
    protected final void initView() {
        mapView = (MapView) findViewById(R.id.bmapView);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        actionButton = (ImageView) findViewById(R.id.img_add);
        actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        actionButton.setVisibility(View.VISIBLE);
        centerMarker = (ImageView) findViewById(R.id.center_marker);
        titleText = (TextView) findViewById(R.id.title_text);
        titleWrapper = (RelativeLayout) findViewById(R.id.title_wrapper);

        locateImage = (ImageView) findViewById(R.id.image_locate);
        // The address popup is built once and reused; later reverse-geocode replies only change
        // its text.
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_address, null);
            ImageView downArrow = (ImageView) popupView.findViewById(R.id.down_arrow);
            downArrow.setVisibility(View.GONE);
            addressText = (TextView) popupView.findViewById(R.id.address_text);
            // Wrap-content sizing lets the popup follow the length of the address text.
            popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected final void initData() {
        titleWrapper.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
        ThemeManager.getStrategy().styleButton(confirmButton, ButtonType.Custom);
        RelativeLayout addressInputLayout = (RelativeLayout) findViewById(R.id.layout_status_bar);
        addressInputLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select);
        // A missing extra yields 0, which matches none of the four codes below and leaves the
        // layout's own title in place.
        requestCode = getIntent().getIntExtra("code", 0);
        if (requestCode == 1011) {
            titleText.setText("选择工作位置");
        }
        if (requestCode == 1010) {
            titleText.setText("选择家庭位置");
        }
        if (requestCode == 1022) {
            titleText.setText("选择终点位置");
        }
        if (requestCode == 1021) {
            titleText.setText("选择起点位置");
        }

        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        AppInitializer.hideMapOverlays(mapView);
        // Tilt, compass and rotation are switched off so the map stays flat and north-up while the
        // user pans.
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Starts on the latitude and longitude last stored in LocationHolder, at zoom level 15.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(LocationHolder.latitude, LocationHolder.longitude), 15f));
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll requests Baidu's own latitude/longitude coordinates, the system the map itself
        // uses.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single location fix instead of periodic updates.
        option.setScanSpan(0);
        option.setProdName("sampleride");
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        locationClient.start();
        confirmButton.setOnClickListener(new MapSelectClickListener(this));
        locateImage.setOnClickListener(new MapSelectLocateClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first so it does not stay attached to the window being torn down.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The geocoder, map and location client are released here, matching the pause and resume
        // forwarding below.
        geoCoder.destroy();
        mapView.onDestroy();
        locationClient.stop();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result is ignored, so the previous selection and popup stay as they were.
        if (result != null) {
            LatLng loc = result.getLocation();
            selectedLocation.lat = loc.latitude;
            selectedLocation.lng = loc.longitude;
            AddressComponent address = result.getAddressDetail();
            // The parts are joined with no separator. For example, city "A", district "B", street
            // "C" and number "5" give "ABC5".
            selectedLocation.name = address.city + address.district + address.street + address.streetNumber;
            addressText.setText(selectedLocation.name);
            int[] center = new int[2];
            centerMarker.getLocationOnScreen(center);
            // Gravity.CENTER with zero offsets places the popup in the middle of the window, where
            // the center marker sits; centerMarker only supplies the window.
            popupWindow.showAtLocation(centerMarker, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        // This fires for intermediate states while panning, so several reverse-geocode requests
        // can be in flight; whichever reply arrives last sets selectedLocation.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    protected void onPause() {
        // The map view needs the activity's pause and resume forwarded to it.
        mapView.onPause();
        super.onPause();
    }


    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

}
