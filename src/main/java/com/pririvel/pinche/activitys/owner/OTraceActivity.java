/*
 * Follows an owner's active carpool on a map. onResume registers the new-message receiver, starts
 * location updates and loads the pool into tracePool through RideApi.startPool. The package
 * methods below are called from the listener and callback objects created here, each of which is
 * given this activity. While the pool is in state 0, a Timer polls every ten seconds and each
 * location fix updates tracePool's position. The other handled states stop polling and show a
 * dialog. onStop undoes what onResume started, and the pool id and last location are saved and
 * restored with the instance state.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.activitys.InviteSetActivity;
import com.pririvel.pinche.activitys.MapActivity;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.entity.RouteOverlay;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.TimeTextUtils;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.VoidCallback;
import com.pririvel.using.chat.receiver.NewMessageReceiver;

import java.util.List;
import java.util.Timer;

public class OTraceActivity extends MapActivity {
    @Override
    protected final void initData() {
        // Colours come from ThemeManager's current strategy: the title bar gets the title-bar
        // background and both side buttons get the button background.
        this.rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        this.actionBar.setBackgroundResource(ThemeManager.getStrategy().getButtonBackground());
        this.leftButton.setBackgroundResource(ThemeManager.getStrategy().getButtonBackground());
    }
    @Override
    protected final void initView() {
        this.rootLayout = (RelativeLayout) findViewById(R.id.top_bar);
        this.titleText = (TextView) findViewById(R.id.title_tv);
        this.titleText.setText(getString(R.string.org_trace));
        this.backButton = (ImageView) findViewById(R.id.top_left_iv);
        this.backButton.setBackgroundResource(R.drawable.top_arrow);
        this.backButton.setVisibility(View.VISIBLE);
        this.actionButton = (ImageView) findViewById(R.id.top_right_iv);
        this.actionButton.setBackgroundResource(R.drawable.top_menu);
        this.actionButton.setVisibility(View.VISIBLE);
        this.leftButton = (RelativeLayout) findViewById(R.id.top_left_btn);
        this.actionBar = (RelativeLayout) findViewById(R.id.top_right_btn);
        this.statusText = (TextView) findViewById(R.id.mTraceMsgTv);
        this.toggleView = (ImageView) findViewById(R.id.locateIconIv);
        this.timeText = (TextView) findViewById(R.id.mEndTimeTv);
        this.mapView = (MapView) findViewById(R.id.map);
    }
    @Override
    protected final void onLocated(BDLocation location) {
        // tracePool's position is updated on every fix, even when the map dot is not, so
        // handleStatus and sendLocation see the latest coordinates.
        this.tracePool.lat = location.getLatitude();
        this.tracePool.lng = location.getLongitude();
        // The map's location dot is updated only while the client runs; exceptions from building
        // or setting the data are dropped.
        try {
            if (this.locationClient.isStarted()) {
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                this.baiduMap.setMyLocationData(locData);
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onStop, so the receiver listens only while
        // the screen is in front; priority 5 orders it among receivers of an ordered broadcast.
        IntentFilter intentFilter = new IntentFilter("easemob.newmsg.xiaokupinche.xiaokupinche");
        intentFilter.setPriority(5);
        registerReceiver(this.messageReceiver, intentFilter);
        startLocation();
        // The pool is reloaded on every resume, so returning to the screen refreshes it from the
        // server.
        RideApi.startPool(this.tracePool, new OTraceLoadCallback(this));
    }
    RelativeLayout rootLayout;
    RelativeLayout leftButton;
    private ImageView toggleView;
    private TextView cancelText;
    TextView actionText;
    TextView statusText;
    TextView timeText;
    PopupWindow menuPopup;
    /**
     * Non-null exactly while polling runs; stopPolling sets it to null because a cancelled Timer
     * cannot schedule again.
     */
    Timer refreshTimer;
    private OTraceRefreshTimerTask refreshTask;
    final void startPolling() {
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
            this.refreshTask = new OTraceRefreshTimerTask(this);
            // Runs at once, then every 10000 ms (10 s); the null check keeps repeated calls from
            // starting a second timer.
            this.refreshTimer.schedule(this.refreshTask, 0, 10000);
        }
    }
    final void stopPolling() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }
    final void showErrorDialog(String tip) {
        // Polling stops and the pool id is reset before the dialog appears, so no further refresh
        // runs against the ended pool.
        stopPolling();
        AppConfig.setPoolId(0);
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.title = getString(R.string.prompt);
        dialog.message = tip;
        dialog.confirmText = getString(R.string.ok);
        dialog.iconRes = R.drawable.ic_dialog_alert;
        dialog.confirmListener = new OTraceNoopClickListener(this);
        dialog.dismissListener = new OTraceCancelDismissListener(this);
        dialog.create().show();
    }
    /**
     * Pick-up icons (stateIcons) and drop-off icons (pathIcons), filled in onCreate; passenger n
     * uses entry n-1.
     */
    BitmapDescriptor[] stateIcons = new BitmapDescriptor[3];
    BitmapDescriptor[] pathIcons = new BitmapDescriptor[3];
    PopupWindow tracePopup;
    private ListView listView;
    OTraceSeatAdapter listAdapter;
    /**
     * Shared pool state. items holds the trip entries, and index 0 is skipped on both the map and
     * the list. extras backs the seat list adapter. visible marks that the map was redrawn and the
     * list is due a refresh.
     */
    TripInfo tracePool = new TripInfo();
    /**
     * Refreshes the seat list only when the popup is showing and drawPassengers has flagged new
     * data, then clears the flag.
     */
    final void refreshPassengerList() {
        if (this.tracePopup != null && this.tracePopup.isShowing() && this.tracePool.visible) {
            this.tracePool.extras.clear();
            this.tracePool.extras.addAll(this.tracePool.items);
            // extras mirrors items without the first entry, matching drawPassengers, which also
            // starts at index 1.
            this.tracePool.extras.remove(0);
            // seats is lowered to inviteNum when that is smaller, and the stored value stays
            // lowered.
            if (this.tracePool.inviteNum < this.tracePool.seats) {
                this.tracePool.seats = this.tracePool.inviteNum;
            }
            // Empty TripInfo rows pad the list up to seats. Example: seats 3 with two passengers
            // adds one empty row; seats 2 with three passengers adds none.
            if (this.tracePool.extras.size() < this.tracePool.seats) {
                int n = this.tracePool.seats - this.tracePool.extras.size();
                int i = 0;
                while (i < n) {
                    this.tracePool.extras.add(new com.pririvel.pinche.entity.TripInfo());
                    i++;
                }
            }
            this.listAdapter.notifyDataSetChanged();
            this.tracePool.visible = false;
        }
    }
    final void checkTripState(VoidCallback result) {
        // finishPool's reply goes to OTraceTripStateCallback, which also receives result to report
        // back.
        RideApi.finishPool(new OTraceTripStateCallback(this, result));
    }
    final void cancelTrace(String message) {
        // Clears the pool id, shows the optional message using the application context, then
        // closes the trace screens.
        AppConfig.setPoolId(0L);
        if (message != null) {
            ToastUtils.show(App.getContext(), message);
        }
        closeTrace();
    }
    /**
     * Reloads the whole pool, as onResume does.
     */
    final void loadTraceInfo() {
        RideApi.startPool(this.tracePool, new OTraceLoadCallback(this));
    }
    /**
     * The menu's action item: the owner confirms the pool with the server (B.W.7), and
     * OTraceConfirmCallback shows the outcome.
     */
    final void depart() {
        RideApi.confirmPool(AppConfig.userId, AppConfig.poolId, new OTraceConfirmCallback(this));
    }
    // Redraws the route and the passengers' pick-up and drop-off markers; with onlyIfChanged,
    // nothing is redrawn while the drawn passenger count still matches.
    final void drawPassengers(boolean onlyIfChanged) {
        // pointList holds two points per drawn passenger, so half its size is the drawn count;
        // items also holds an undrawn entry at index 0. Example: 4 points and 3 items give 2 and
        // 2, so a call with onlyIfChanged redraws nothing.
        int drawnCount = this.pointList.size() / 2;
        int size = this.tracePool.items.size();
        if (!onlyIfChanged || drawnCount != size - 1) {
            // Clearing the map removes every overlay, so the route is drawn again before the
            // markers.
            this.baiduMap.clear();
            this.pointList.clear();
            new RouteOverlay(this.tracePool.path).drawRoute(this.baiduMap, R.drawable.car_start, R.drawable.car_notify);
            for (int i = 1; i < size; i++) {
                com.pririvel.pinche.entity.TripInfo trip = (com.pririvel.pinche.entity.TripInfo) this.tracePool.items.get(i);
                LatLng start = new LatLng(trip.startLat, trip.startLng);
                LatLng end = new LatLng(trip.endLat, trip.endLng);
                this.pointList.add(start);
                this.pointList.add(end);
                this.baiduMap.addOverlay(new MarkerOptions().position(start).icon(this.stateIcons[i - 1]).zIndex(10));
                this.baiduMap.addOverlay(new MarkerOptions().position(end).icon(this.pathIcons[i - 1]).zIndex(10));
            }
            // Tells refreshPassengerList that the seat list needs rebuilding.
            this.tracePool.visible = true;
        }
    }
    final void updateEndTime() {
        TimeTextUtils.refresh(this.timeText);
    }
    /**
     * Acts on tracePool.state. State 0 keeps location and polling running. States 1, 2, 4 and 5
     * each show an error dialog with its own message; by those messages, 1 says the owner
     * cancelled and 5 says a passenger did. Any other value does nothing.
     */
    final void handleStatus() {
        switch (this.tracePool.state) {
            case 0:
                startLocation();
                startPolling();
                // When isRecent holds, the depart action is greyed out and disabled and the
                // position is sent to the server. If isNearby also holds, polling stops and the
                // pool is finished with OTraceArriveCallback. Otherwise the action stays enabled.
                if (this.tracePool.isRecent()) {
                    this.actionText.setTextColor(getResources().getColor(R.color.gray_txt));
                    this.actionText.setClickable(false);
                    UserApi.sendLocation(this.tracePool.lat, this.tracePool.lng, new OTraceNoopCallback(this));
                    if (this.tracePool.isNearby()) {
                        stopPolling();
                        RideApi.finishPool(new OTraceArriveCallback(this));
                    }
                    break;
                }
                this.actionText.setTextColor(getResources().getColor(R.color.bottom_txt_s));
                this.actionText.setClickable(true);
                break;
            case 1:
                showErrorDialog("您已经取消拼车");
                break;
            case 2:
                showErrorDialog(getString(R.string.pool_finished));
                break;
            case 4:
                showErrorDialog(getString(R.string.pool_expired));
                break;
            case 5:
                showErrorDialog("本次拼车已被乘客取消");
                break;
            default:
                break;
        }
    }
    /**
     * Hides the menu if it is showing, otherwise shows it.
     */
    final void toggleMenu() {
        if (this.menuPopup != null && this.menuPopup.isShowing()) {
            this.menuPopup.dismiss();
        } else {
            // The menu sits under the right side of the title bar.
            this.menuPopup.showAtLocation(this.rootLayout, Gravity.TOP | Gravity.RIGHT, DensityUtil.dipToPx(6.0F), DensityUtil.dipToPx(75.0F));
        }
    }
    final void closeTrace() {
        // The invite screens are finished along with this one, so none is left in the stack behind
        // it.
        ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
        ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
        ActivityStack.getInstance().finishActivity(this);
    }
    final void confirmCancel() {
        // Polling pauses while the confirmation is open, so no refresh runs beneath it.
        stopPolling();
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.title = "确定取消拼车嘛?";
        dialog.message = getString(R.string.cancel_pool_tip);
        dialog.cancelListener = new OTraceRefreshClickListener(this);
        dialog.confirmListener = new OTraceCancelClickListener(this);
        dialog.create().show();
    }
    final void updateLocationMode() {
        // With isRecent the map follows the user's position; otherwise it stays in normal mode and
        // centres on the route's first point.
        if (this.tracePool.isRecent()) {
            this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                    true, BitmapDescriptorFactory.fromResource(R.drawable.my_location)));
        } else {
            this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                    true, BitmapDescriptorFactory.fromResource(R.drawable.my_location)));
            List path = this.tracePool.path;
            if (path.size() != 0) {
                double latitude = ((LatLng) path.get(0)).latitude;
                double longitude = ((LatLng) path.get(0)).longitude;
                // A zero latitude or longitude counts as no position, so the camera is not moved
                // there.
                if (0.0 != latitude && 0.0 != longitude) {
                    moveToLatLng(new LatLng(latitude, longitude));
                }
            }
        }
    }
    final void showSeatPopup() {
        // firstShow makes this a one-time action per activity instance; later calls do nothing.
        if (this.firstShow && !this.tracePopup.isShowing()) {
            this.firstShow = false;
            this.tracePopup.showAtLocation(this.rootLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dipToPx(75.0F));
            // The list is refreshed right after the popup opens, because refreshPassengerList
            // skips its work while the popup is hidden.
            refreshPassengerList();
        }
    }
    @Override
    public void onStop() {
        // Mirrors onResume: location, polling and the receiver are all stopped here.
        stopLocation();
        stopPolling();
        unregisterReceiver(this.messageReceiver);
        super.onStop();
    }
    private NewMessageReceiver messageReceiver = new NewMessageReceiver();
    /**
     * Cleared by showSeatPopup after the popup's first display.
     */
    boolean firstShow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_trace);
        // Clears App.chatMember on entry to this screen.
        App.chatMember = null;
        this.tracePopup = DialogUtil.createPopupWindow(this, R.layout.popup_o_trace);
        this.listView = (ListView) this.tracePopup.getContentView().findViewById(R.id.mSeatListView);
        // The seat adapter is bound to tracePool.extras, so refreshPassengerList only has to
        // change that list and notify.
        this.listAdapter = new OTraceSeatAdapter(this, this.tracePool.extras);
        this.listView.setAdapter(this.listAdapter);
        this.menuPopup = DialogUtil.createPopupWindow(this, R.layout.popup_o_trace_op);
        this.actionText = (TextView) this.menuPopup.getContentView().findViewById(R.id.mActionTv);
        this.cancelText = (TextView) this.menuPopup.getContentView().findViewById(R.id.mCancelTv);
        // In the menu, the cancel item asks for confirmation and the action item departs.
        this.cancelText.setOnClickListener(new OTraceConfirmCancelClickListener(this));
        this.actionText.setOnClickListener(new OTraceDepartClickListener(this));
        this.handler = new OTraceHandler(this);
        initMap();
        this.actionBar.setOnClickListener(new OTraceActionClickListener(this));
        this.leftButton.setOnClickListener(new OTraceToggleClickListener(this));
        ((ImageView) findViewById(R.id.mTraceMemberIv)).setOnClickListener(new OTraceInviteClickListener(this));
        // The locate toggle starts in its false state.
        this.toggleView.setTag(Boolean.valueOf(false));
        this.toggleView.setOnClickListener(new OTraceLocateClickListener(this));
        // Each array gets three entries, one per passenger slot that drawPassengers can mark.
        this.stateIcons[0] = BitmapDescriptorFactory.fromResource(R.drawable.car_nor);
        this.stateIcons[1] = BitmapDescriptorFactory.fromResource(R.drawable.car_full);
        this.stateIcons[2] = BitmapDescriptorFactory.fromResource(R.drawable.car_stop);
        this.pathIcons[0] = BitmapDescriptorFactory.fromResource(R.drawable.car_end);
        this.pathIcons[1] = BitmapDescriptorFactory.fromResource(R.drawable.car_full_notify);
        this.pathIcons[2] = BitmapDescriptorFactory.fromResource(R.drawable.car_tip);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AppConfig.poolId and LocationHolder's coordinates are static fields, so they are saved
        // here and put back in onRestoreInstanceState when the activity is recreated.
        outState.putLong("poolID", AppConfig.poolId);
        outState.putDouble("lat", LocationHolder.latitude);
        outState.putDouble("lng", LocationHolder.longitude);
    }
    @Override
    protected void onDestroy() {
        // Any open popup is dismissed before the activity's window goes away.
        if (this.menuPopup != null && this.menuPopup.isShowing()) {
            this.menuPopup.dismiss();
        }
        if (this.tracePopup != null && this.tracePopup.isShowing()) {
            this.tracePopup.dismiss();
        }
        super.onDestroy();
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppConfig.poolId = savedInstanceState.getLong("poolID");
        LocationHolder.latitude = savedInstanceState.getDouble("lat");
        LocationHolder.longitude = savedInstanceState.getDouble("lng");
    }
}
