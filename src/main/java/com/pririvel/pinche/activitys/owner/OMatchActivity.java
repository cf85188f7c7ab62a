/*
 * Lets a car owner publish a route and see the matched passengers on a map. onCreate reads the
 * trip from the launching intent and sends it with RideApi.publishRoute. MatchResultCallback
 * stores the reply in matchResult before calling drawRoute and refreshMarkers. The all, male and
 * female buttons set genderFilter and redraw the markers, and invite sends the IDs of the
 * passengers the current filter shows. pointList and markerMap come from the map base class and
 * hold the positions to frame and the markers keyed by user ID.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.MapActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.entity.PassengerInfo;
import com.pririvel.pinche.entity.RouteOverlay;
import com.pririvel.pinche.model.PoolList;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OMatchActivity extends MapActivity {
    @Override
    protected final void initData() {
    }
    @Override
    protected final void onLocated(BDLocation location) {
    }
    /**
     * Seat count from the "seats" extra, 0 when absent, sent along with the route.
     */
    int seats;
    private Date departureDate;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;
    private double startLongitude;
    private String startAddress;
    private String endAddress;
    private TextView dateText;
    private Button allButton;
    private Button maleButton;
    private Button femaleButton;
    /**
     * Set by MatchResultCallback and null until the server answers, which is why refreshMarkers
     * and invite check it first.
     */
    PoolList matchResult;
    /**
     * Departure time formatted as year-month-day hour:minute; the same string is sent to the
     * server and shown in dateText.
     */
    String dateString;
    // -1 shows all passengers, 1 only male, 0 only female
    private int genderFilter = -1;
    /**
     * Highlights the all button with the selected colour and yellow background, dims the other
     * two, clears the filter and redraws markers. female and male do the same for their own
     * button, with filter 0 and 1.
     */
    public void all(View v) {
        allButton.setTextColor(getResources().getColor(R.color.bottom_txt_s));
        maleButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        femaleButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        allButton.setBackgroundResource(R.drawable.bottom_yellow_bg);
        maleButton.setBackgroundResource(R.drawable.bottom_bg);
        femaleButton.setBackgroundResource(R.drawable.bottom_bg);
        genderFilter = -1;
        refreshMarkers();
    }
    public void female(View v) {
        allButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        maleButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        femaleButton.setTextColor(getResources().getColor(R.color.bottom_txt_s));
        allButton.setBackgroundResource(R.drawable.bottom_bg);
        maleButton.setBackgroundResource(R.drawable.bottom_bg);
        femaleButton.setBackgroundResource(R.drawable.bottom_yellow_bg);
        genderFilter = 0;
        refreshMarkers();
    }
    public void male(View v) {
        allButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        maleButton.setTextColor(getResources().getColor(R.color.bottom_txt_s));
        femaleButton.setTextColor(getResources().getColor(R.color.bottom_txt));
        allButton.setBackgroundResource(R.drawable.bottom_bg);
        maleButton.setBackgroundResource(R.drawable.bottom_yellow_bg);
        femaleButton.setBackgroundResource(R.drawable.bottom_bg);
        genderFilter = 1;
        refreshMarkers();
    }
    public final void drawRoute() {
        // Draws matchResult.detail.path with the car_dest and car_notify icons; it needs
        // matchResult.detail set, which MatchResultCallback does before calling it.
        new RouteOverlay(matchResult.detail.path).drawRoute(this.baiduMap, R.drawable.car_dest, R.drawable.car_notify);
    }
    /**
     * Syncs markers with the filter without clearing the map. Markers for passengers the filter
     * hides are removed, missing markers for shown passengers are added, and markers already on
     * the map are left as they are. Nothing happens until a result with a passenger list exists.
     */
    final void refreshMarkers() {
        if (matchResult != null && matchResult.detail != null && matchResult.detail.list != null) {
            // pointList is rebuilt from every passenger, shown or hidden, because each position is
            // added before the filter test.
            pointList.clear();
            for (Object item : matchResult.detail.list) { PassengerInfo passenger = (PassengerInfo) item;
                LatLng pt = new LatLng(passenger.lat, passenger.lng);
                pointList.add(pt);
                // Markers are keyed by the passenger's user ID as a string, so there is one marker
                // per user; for example, user 42 is stored under "42".
                Marker marker = (Marker) markerMap.get(String.valueOf(passenger.userID));
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", passenger);
                // Example: with genderFilter 1, a passenger whose sex is 0 fails the test and
                // loses any marker; with -1 the test is skipped for everyone.
                if (-1 != genderFilter && passenger.sex != genderFilter) {
                    if (marker != null) {
                        markerMap.remove(String.valueOf(passenger.userID));
                        marker.remove();
                    }
                    continue;
                }
                long userId = passenger.userID;
                if (marker == null) {
                    // The bundle stored under "model" is what MarkerClickListener reads when this
                    // marker is tapped.
                    MarkerOptions options = new MarkerOptions().position(pt).extraInfo(bundle).icon(markerIcon).zIndex(16);
                    marker = (Marker) baiduMap.addOverlay(options);
                    markerMap.put(String.valueOf(userId), marker);
                    // More data for the new marker is loaded through the base class's
                    // loadMarkerInfo, with the passenger role.
                    loadMarkerInfo(userId, UserRole.Passenger, marker);
                }
            }
        }
    }
    @Override
    protected final void initView() {
        ((RelativeLayout) findViewById(R.id.top_bar)).setBackgroundResource(R.color.top_bar_bg);
        this.titleText = (TextView) findViewById(R.id.title_tv);
        this.titleText.setText("匹配乘客");
        allButton = (Button) findViewById(R.id.all_btn);
        maleButton = (Button) findViewById(R.id.male_btn);
        femaleButton = (Button) findViewById(R.id.female_btn);
        dateText = (TextView) findViewById(R.id.o_match_date);
        mapView = (MapView) findViewById(R.id.map);
    }
    @Override
    public void onBackPressed() {
        // Clears the saved pool id so that leaving the match screen leaves no pool recorded as
        // active.
        AppConfig.setPoolId(0L);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_match);
        initMap();
        Intent intent = getIntent();
        // Extras: "address" with "lat"/"lng" give the start, "sAddress" with "slat"/"slng" the
        // end, "ontime" the departure in epoch milliseconds and "seats" the seat count. Missing
        // numbers default to 0.
        if (intent != null) {
            startAddress = intent.getStringExtra("address");
            endAddress = intent.getStringExtra("sAddress");
            startLatitude = intent.getDoubleExtra("lat", 0);
            startLongitude = intent.getDoubleExtra("lng", 0);
            endLatitude = intent.getDoubleExtra("slat", 0);
            endLongitude = intent.getDoubleExtra("slng", 0);
            long time = intent.getLongExtra("ontime", 0);
            departureDate = new Date(time);
            seats = intent.getIntExtra("seats", 0);
        }
        GeoPoint startPoint = new GeoPoint();
        startPoint.lat = startLatitude;
        startPoint.lng = startLongitude;
        startPoint.name = startAddress;
        GeoPoint endPoint = new GeoPoint();
        endPoint.lat = endLatitude;
        endPoint.lng = endLongitude;
        endPoint.name = endAddress;
        dateString = DateUtil.formatDate(departureDate, "yyyy-MM-dd HH:mm");
        dateText.setText(getString(R.string.org_match_date, DialogUtil.formatTimeLabel(dateString)));
        // The loading dialog stays up until MatchResultCallback dismisses it.
        showLoading("匹配乘客中...");
        // The request is asynchronous; the end point is passed before the start point.
        RideApi.publishRoute(AppConfig.userId, dateString, seats, endPoint, startPoint, new MatchResultCallback(this));
        allButton.setOnClickListener(new AllClickListener(this));
        maleButton.setOnClickListener(new MaleClickListener(this));
        femaleButton.setOnClickListener(new FemaleClickListener(this));
        // Taps on passenger markers open that passenger's zone page.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }
    /**
     * Invites the passengers the current filter shows to the first matched route, sending the pool
     * id, the route's path id and their user IDs. Example: filter 0 with passengers of sex 0, 1, 0
     * sends the first and third IDs. An empty selection only shows a toast.
     */
    public void invite(View v) {
        if (matchResult != null && matchResult.detail != null) {
            PoolList poolInfo = matchResult;
            int gender = genderFilter;
            List<Long> passengerIds = new ArrayList();
            if (poolInfo.detail != null) {
                for (Object item : poolInfo.detail.list) { PassengerInfo passenger = (PassengerInfo) item;
                    if (-1 == gender) {
                        passengerIds.add(Long.valueOf(passenger.userID));
                    } else {
                        if (gender == passenger.sex) {
                            passengerIds.add(Long.valueOf(passenger.userID));
                        }
                    }
                }
            }
            if (passengerIds.size() == 0) {
                ToastUtils.show(this, "至少邀请一名乘客乘车！");
            } else {
                showLoading("邀请中...");
                RideApi.submitRoutePoints(AppConfig.userId, matchResult.poolId, matchResult.detail.pathId, passengerIds, new OMatchInviteCallback(this));
            }
        }
    }
}
