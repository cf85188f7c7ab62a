/*
 * Keeps the passenger on a waiting screen while a ride request is open. onCreate restores
 * AppConfig.requestId when saved and asks RideApi.getRequestSummary for it with OrderInfoCallback.
 * onResume starts a Timer that runs OrderPollTask at once and then every 10 seconds, and onStop
 * cancels it. refreshOrder either closes the wait flow when requestId is 0, or stops the countdown
 * and asks for the summary again. A popup offers giving up the request through a confirm dialog,
 * and key presses are swallowed.
 */
package com.pririvel.pinche.activitys.passenger;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.activitys.InviteSetActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;

import java.util.Timer;

public class PWaitActivity extends BaseActivity {

	private TextView popupTitle;
	private TextView popupCancel;
	/**
	 * Cancelled in refreshOrder and onDestroy; nothing in this class creates it.
	 */
	CountDownTimer countDownTimer;
	TextView timeView;

	PopupWindow popup;
	private OrderPollTask refreshTask;
	Timer refreshTimer;
	TextView tvHours, tvMinutes, tvSeconds, tvTip;
	RelativeLayout rootLayout;

	/**
	 * Closes the invite list and invite set activities and then this one, ending the whole request
	 * flow.
	 */
	void finishWaiting() {
		ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
		ActivityStack.getInstance().finishActivity(this);
	}

	/**
	 * Once the request is gone (cancelled, expired, or taken and opened as a trip: requestId is 0)
	 * the wait flow closes; otherwise the request is loaded again and its countdown restarted.
	 */
	static void refreshOrder(PWaitActivity activity) {
		if (AppConfig.requestId == 0) {
			activity.finishWaiting();
			return;
		}
		if (activity.countDownTimer != null) {
			// Stopped before the new request so the old countdown does not keep running alongside
			// the reload.
			activity.countDownTimer.cancel();
		}
		RideApi.getRequestSummary(AppConfig.userId, AppConfig.requestId,
				new OrderInfoCallback(activity));
	}

	// Shows the given milliseconds as "HH : MM : SS"
	void showRemainingTime(long millis) {
		// Only whole seconds count. For example, 3723500 ms gives 3723 s, hours 1, minutes (3723 -
		// 3600) / 60 = 2 and seconds 3723 - 3600 - 120 = 3, shown as "01 : 02 : 03". Hours are not
		// wrapped, so 100 hours show as "100".
		long totalSeconds = millis / 1000;
		long hours = totalSeconds / 60 / 60;
		long minutes = (totalSeconds - hours * 60 * 60) / 60;
		timeView.setText(padTwoDigits(hours) + " : " + padTwoDigits(minutes)
				+ " : "
				+ padTwoDigits(totalSeconds - hours * 60 * 60 - minutes * 60));
	}

	void togglePopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		} else {
			// The popup is placed 6 dp from the right edge and 75 dp from the top.
			popup.showAtLocation(rootLayout, Gravity.TOP | Gravity.RIGHT, DensityUtil.dipToPx(6.0F),
					DensityUtil.dipToPx(75.0F));
		}
	}

	void showGiveUpDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.title = "提醒";
		builder.message = "不要轻易放弃哦\n再等等就有车主接单了";
		builder.cancelText = "不等了";
		builder.confirmText = "再等等";
		builder.cancelListener = new CancelWaitClickListener(this);
		builder.confirmListener = new EmptyWaitClickListener(this);
		builder.create().show();
	}

	@Override
	protected final void initView() {
		titleText = (TextView) findViewById(R.id.textview);
		titleText.setText("等待车主接单");
		rootLayout = (RelativeLayout) findViewById(R.id.titlebar);
		tvHours = (TextView) findViewById(R.id.hours);
		tvMinutes = (TextView) findViewById(R.id.minutes);
		actionBar = (RelativeLayout) findViewById(R.id.popup_anchor);
		actionButton = (ImageView) findViewById(R.id.right_cancel);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setImageResource(R.drawable.more_);
		tvSeconds = (TextView) findViewById(R.id.seconds);
		tvTip = (TextView) findViewById(R.id.tv_tips);
		timeView = (TextView) findViewById(R.id.time);
	}

	@Override
	protected final void initData() {
		rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
		actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_callcar_wait);
		popup = DialogUtil.createPopupWindow(this, R.layout.popup_right_more);
		popupTitle = (TextView) popup.getContentView().findViewById(
				R.id.item_clickable);
		popupTitle.setText(getResources().getString(R.string.cancel_request));
		popupCancel = (TextView) popup.getContentView().findViewById(
				R.id.cancel_clickable);
		popupCancel.setOnClickListener(new WaitReloadClickListener(this));
		popupTitle.setOnClickListener(new WaitGiveUpClickListener(this));
		handler = new WaitHandler(this);
		actionBar.setOnClickListener(new WaitClickListener(this));
		// Runs on every onCreate, including a recreate after a restore, so the saved id is taken
		// first. B.P.F answers the pending request's summary.
		if (savedInstanceState != null) {
			AppConfig.requestId = savedInstanceState.getLong("requestID");
		}
		RideApi.getRequestSummary(AppConfig.userId, AppConfig.requestId,
				new OrderInfoCallback(this));

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("requestID", AppConfig.requestId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, which already took the same value from the bundle, so the
		// summary request there used the restored id.
		AppConfig.requestId = savedInstanceState.getLong("requestID");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check keeps one Timer. The first poll runs at once and then every 10000 ms
		// until onStop.
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			refreshTask = new OrderPollTask(this);
			refreshTimer.schedule(refreshTask, 0, 10000);
		}
	}

	@Override
	protected void onDestroy() {
		// The countdown is cancelled and dropped here because onStop only stops the poll timer,
		// not the countdown.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only sees touches no view consumed, so taps on empty space close
		// the popup.
		dismissPopup();
		return super.onTouchEvent(event);
	}

	final void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	@Override
	public void onStop() {
		dismissPopup();
		if (refreshTimer != null) {
			// Nulling lets the next onResume build a new Timer, since a cancelled java.util.Timer
			// cannot be reused.
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onStop();
	}

	// Swallows all key presses, so the wait screen can't be left with the back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Pads values under 10 with a leading zero: 5 gives "05", and 12 stays "12".
	 */
	private static String padTwoDigits(long timeValue) {
		if (timeValue < 10)
			return "0" + timeValue;
		else
			return String.valueOf(timeValue);
	}
}
