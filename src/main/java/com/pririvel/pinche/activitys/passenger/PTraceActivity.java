/*
 * Runs the passenger's map screen during an active carpool. Each onResume registers the
 * chat-message receiver, starts location and passes traceData to RideApi.startPool with a
 * RefreshCallback. refreshState maps traceData.state to labels, location uploads, a 10-second
 * refresh Timer or an end-of-trip dialog. traceData is the shared record: onLocated writes its
 * coordinates, showTripInfo resolves the owner and the user's own member from its items, and
 * drawRoute and updateLocationMode read its path. onStop undoes location, the timer and the
 * receiver, while showErrorDialog and exitPool clear AppConfig.poolId.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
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
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.RouteOverlay;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.message.MessageItem;
import com.pririvel.pinche.widget.UCRoundedImageView;
import com.pririvel.using.chat.receiver.NewMessageReceiver;

import java.util.List;
import java.util.Timer;

public class PTraceActivity extends MapActivity {
	UCRoundedImageView avatarView;
	TextView nameView, genderView;
	private Button trackButton;
	private ImageView toggleIcon;
	private TextView popupCancelText;

	TextView hintText;
	TextView statusText;
	PopupWindow popup;
	RelativeLayout popupAnchor;
	/**
	 * Holds 1 or 2 as last set by refreshState: 2 while the trip is recent and being tracked, 1
	 * otherwise. It starts at 1.
	 */
	int state = 1;

	TripInfo traceData = new TripInfo();
	private NewMessageReceiver messageReceiver = new NewMessageReceiver();
	private TraceRefreshTask refreshTask;
	Timer refreshTimer;

	void handlePushMessage(MessageItem message) {
		RideApi.finishPool(new PoolMessageCallback(this, message));
	}

	void refreshState() {
		switch (traceData.state) {
		// State 0 is the running trip. States 1 to 3 end it through showErrorDialog with different
		// messages, and unlisted values change nothing.
		case 0:
			startLocation();
			// This runs on every state-0 refresh, but startRefreshTimer creates a Timer only when
			// none exists, so repeated refreshes keep a single 10-second schedule.
			startRefreshTimer();
			if (traceData.isRecent()) {
				state = 2;
				statusText.setText("结束跟踪");
				hintText.setText("正在拼车跟踪，到达目的地后会自动退出");
				// The uploaded position is traceData.lat and lng, which onLocated overwrites on
				// each fix.
				UserApi.sendLocation(traceData.lat, traceData.lng,
						new TraceNoopCallback(this));
				// On arrival the timer is stopped before endRide, so no scheduled refresh runs
				// while the ride is being closed.
				if (traceData.isNearby()) {
					stopRefreshTimer();
					RideApi.endRide(AppConfig.userId, AppConfig.poolId,
							new ArriveCallback(this));
				}
			} else {
				state = 1;
				statusText.setText("取消拼车");
				hintText.setText("抢位成功，请主动前往车主所在位置上车");
			}
			break;
		case 1:
			showErrorDialog(getString(R.string.trace_owner_cancel));
			break;
		case 2:
			showErrorDialog(getString(R.string.trace_over_p));
			break;
		case 3:
			showErrorDialog("您已经退出拼车");
			break;
		default:
			break;
		}
	}

	/**
	 * Clears the pool id and shows the message as a toast only when it is non-null. It then
	 * finishes the invite list, invite set and trace activities through clearInviteStack.
	 */
	static void exitPool(String message) {
		AppConfig.setPoolId(0L);
		if (message != null) {
			ToastUtils.show(App.getInstance(), message);
		}
		clearInviteStack();
	}

	void showOwnerUnread() {
		ChatUtil.showUnread(String.valueOf(traceData.owner.userId), nameView);
	}

	void showCancelDialog() {
		// The refresh timer is stopped before the dialog appears. Nothing here restarts it; that
		// is left to the two button listeners.
		stopRefreshTimer();
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.title = "确定取消拼车嘛?";
		builder.message = getString(R.string.confirm_cancel_carpool_p);
		builder.cancelListener = new ResumeRefreshClickListener(this);
		builder.confirmListener = new CancelCarpoolClickListener(this);
		builder.create().show();
	}

	void showTripInfo() {
		TextView timeText = (TextView) findViewById(R.id.trace_time_text);
		TextView priceText = (TextView) findViewById(R.id.trace_price_text);
		TextView carText = (TextView) findViewById(R.id.trace_car_text);
		timeText.setText(getString(R.string.start_time,
				DialogUtil.formatTimeLabel(traceData.departure)));
		priceText.setText(getString(R.string.start_location, traceData.start));
		carText.setText(traceData.owner.car + " "
				+ traceData.owner.licensePlate);
		// sex 1 shows 男, and any other value shows 女.
		genderView.setText(traceData.owner.name + "  "
				+ (traceData.owner.sex == 1 ? "男" : "女"));
		// items is cast unchecked to a list of the entity TripInfo. If several members have
		// isOwner 1, the last one wins for owner.userId and App.chatMember.
		for (com.pririvel.pinche.entity.TripInfo member : (List<com.pririvel.pinche.entity.TripInfo>) traceData.items) {
			if (member.isOwner == 1) {
				traceData.owner.userId = member.userID;
				App.chatMember = member;
			}
			if (AppConfig.userId == member.userID) {
				traceData.minutes = member.time;
				traceData.myMember = member;
			}
		}
		// Loaded after the loop, so the avatar uses the owner id taken from the items rather than
		// the one traceData arrived with.
		DialogUtil.imageLoader.displayImage(
				ApiRequests.avatarUrl(traceData.owner.userId), avatarView);
	}

	void drawRoute() {
		// Clearing first keeps repeated calls from stacking routes and markers on the map.
		baiduMap.clear();
		new RouteOverlay(traceData.path).drawRoute(baiduMap, R.drawable.trace_route_start, -1);
		// showTripInfo sets myMember when an item matches AppConfig.userId. Without it, no end
		// marker is drawn.
		if (traceData.myMember != null) {
			baiduMap.addOverlay(new MarkerOptions()
					.position(new LatLng(traceData.myMember.endLat,
							traceData.myMember.endLng))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.trace_end_marker)));
		}
	}

	// Follows the user while tracking, otherwise centers the map on the first route point
	void updateLocationMode() {
		if (traceData.isRecent()) {
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.FOLLOWING, true,
					BitmapDescriptorFactory.fromResource(R.drawable.trace_my_location)));
		} else {
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.NORMAL, true,
					BitmapDescriptorFactory.fromResource(R.drawable.trace_my_location)));
			List points = traceData.path;
			if (points.size() != 0) {
				double latitude = ((LatLng) points.get(0)).latitude;
				double longitude = ((LatLng) points.get(0)).longitude;
				// A zero latitude or longitude is treated as an unset point, so the camera is left
				// where it is.
				if (0.0 != latitude && 0.0 != longitude) {
					moveToLatLng(new LatLng(latitude, longitude));
				}
			}
		}
	}

	@Override
	protected final void initView() {
		popupAnchor = (RelativeLayout) findViewById(R.id.titlebar);
		titleText = (TextView) findViewById(R.id.textview);
		titleText.setText(getString(R.string.here_you_are));
		actionButton = (ImageView) findViewById(R.id.right_cancel);
		actionButton.setBackgroundResource(R.drawable.more_);
		actionButton.setVisibility(View.VISIBLE);
		actionBar = (RelativeLayout) findViewById(R.id.popup_anchor);
		nameView = (TextView) findViewById(R.id.text_driver_name);
		trackButton = (Button) findViewById(R.id.button_close);
		avatarView = (UCRoundedImageView) findViewById(R.id.image_avatar);
		genderView = (TextView) findViewById(R.id.text_driver_gender);
		toggleIcon = (ImageView) findViewById(R.id.toggle_icon);
		hintText = (TextView) findViewById(R.id.text_hint_map);
		mapView = (MapView) findViewById(R.id.bmapView);
	}

	@Override
	protected final void initData() {
		popupAnchor.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
		actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trace);
		// Cleared on create so a chat member from an earlier trip is not kept. showTripInfo sets
		// it again from the owner item.
		App.chatMember = null;
		popup = DialogUtil.createPopupWindow(this, R.layout.popup_right_more);
		// statusText lives in the popup, not in the layout. refreshState relabels it between
		// ending the tracking and cancelling the carpool.
		statusText = (TextView) popup.getContentView().findViewById(
				R.id.item_clickable);
		popupCancelText = (TextView) popup.getContentView().findViewById(
				R.id.cancel_clickable);
		popupCancelText.setOnClickListener(new TraceReloadClickListener(this));

		statusText.setOnClickListener(new EndTraceClickListener(this));
		handler = new TraceHandler(this);
		initMap();

		avatarView.setOnClickListener(new OwnerZoneClickListener(this));
		actionBar.setOnClickListener(new PopupClickListener(this));
		trackButton.setOnClickListener(new ContactDriverListener(this));
		// The tag holds a Boolean, starting false, for LocateToggleListener to use.
		toggleIcon.setTag(Boolean.valueOf(false));
		toggleIcon.setOnClickListener(new LocateToggleListener(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The pool id and the last location live in static fields. They are saved here and written
		// back in onRestoreInstanceState in case the process was recreated.
		outState.putLong("poolID", AppConfig.poolId);
		outState.putDouble("lat", LocationHolder.latitude);
		outState.putDouble("lng", LocationHolder.longitude);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppConfig.poolId = savedInstanceState.getLong("poolID");
		LocationHolder.latitude = savedInstanceState.getDouble("lat");
		LocationHolder.longitude = savedInstanceState.getDouble("lng");
	}

	static void clearInviteStack() {
		ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(PTraceActivity.class);
	}

	/**
	 * Stops the timer and clears the pool id before the dialog shows, so the trip counts as over
	 * even if the dialog is never confirmed.
	 */
	final void showErrorDialog(String message) {
		stopRefreshTimer();
		AppConfig.setPoolId(0);
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.title = getString(R.string.cancel_trip);
		builder.message = message;
		builder.confirmText = getString(R.string.ok);
		builder.confirmBackground = R.drawable.btn_dialog;
		builder.confirmListener = new PTraceNoopClickListener(this);
		builder.dismissListener = new ActivityDismissListener(this);
		builder.create().show();
	}

	@Override
	protected final void onLocated(BDLocation location) {
		// The coordinates are stored even while the location client is stopped; only the map's
		// my-location data depends on isStarted.
		traceData.lat = location.getLatitude();
		traceData.lng = location.getLongitude();
		// Any exception from the map update is dropped, and the coordinates stored above are kept.
		try {
			if (locationClient.isStarted()) {
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						.direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
			}
		} catch (Exception e) {

		}
	}

	public final void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	// Back only closes the popup; this screen is not left with the back key
	@Override
	public void onBackPressed() {
		dismissPopup();
	}

	/**
	 * Runs the first refresh at once, then every 10000 ms. The null check keeps it to one Timer at
	 * a time.
	 */
	final void startRefreshTimer() {
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			refreshTask = new TraceRefreshTask(this);
			refreshTimer.schedule(refreshTask, 0, 10000);
		}
	}

	final void stopRefreshTimer() {
		if (refreshTimer != null) {
			// A cancelled java.util.Timer cannot be scheduled again, so the field is nulled and
			// the next start builds a new one.
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch outside actionBar closes the popup. The event is still passed on, so the
		// touched view reacts as usual.
		if (!isTouchInside(actionBar, ev)) {
			dismissPopup();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter(
				"easemob.newmsg.xiaokupinche.xiaokupinche");
		// Priority 5 orders this receiver among others for the same action in ordered broadcasts.
		// It is unregistered in onStop.
		intentFilter.setPriority(5);
		registerReceiver(messageReceiver, intentFilter);
		startLocation();
		// traceData is sent again on every resume, so the pool is requested afresh each time the
		// screen returns to the foreground.
		RideApi.startPool(traceData, new RefreshCallback(this));
	}

	@Override
	public void onStop() {
		dismissPopup();
		stopLocation();
		stopRefreshTimer();
		unregisterReceiver(messageReceiver);
		super.onStop();
	}
}
