/*
 * Collects a ride invitation: the time and seat pickers, the start and end address screens and the
 * agreement row all write into inviteData or the shown text, and invite() checks the agreement
 * box, any pool in progress and the picked time before handing inviteData to the current ride
 * strategy to publish. updateTime keeps the previous start date in endDate so updateAddresses can
 * tell when the time class changes and refill both addresses from the saved home and work places.
 * The start address lives in the max coordinates and hint, the end address in the min coordinates
 * and text.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.model.TripTime;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.TimeGap;
import com.pririvel.pinche.utils.ride.RideStrategyFactory;
import com.pririvel.pinche.widget.UCSeatSelect;
import com.pririvel.pinche.widget.UCTimeSelect;

import java.util.Date;

/**
 * 处理发起邀请页的逻辑和显示
 */
public class InviteSetActivity extends BaseActivity {

	private TextView seatText;
	private RelativeLayout passengerLayout;
	
	private UCSeatSelect seatSelect;
	private UCTimeSelect timeSelect;
	
	/**
	 * Invitation being built: start address in maxLat/maxLng/hint, end address in
	 * minLat/minLng/text, and endDate holds the start date chosen before the latest one.
	 */
	TripTime inviteData = new TripTime();
	TextView startText; // UI绑定
	TextView endText;
	TextView timeText;
	TextView noteText;
	private TextView bannerText;
	private TextView bannerSubText;
	
	/**
	 * Starts false, so invite() refuses to publish until toggleChecked has set it.
	 */
	boolean checked; // 是否勾选按钮的标记
	ImageView checkIcon;

	/**
	 * 切换勾选状态并更新勾选图标
	 */
	static void toggleChecked(InviteSetActivity activity) {
		if (activity.checked) {
			activity.checkIcon.setImageResource(R.drawable.check_icon_off);
			activity.checked = false;
		} else {
			activity.checkIcon.setImageResource(R.drawable.check_icon_on);
			activity.checked = true;
		}
	}

	/**
	 * 记录所选出发时间，并以“今天”或“明天”加时分显示
	 */
	static void updateTime(InviteSetActivity activity, String time) {
		try {
			// The old start date is saved before being overwritten, because updateAddresses
			// compares the two to detect a change of time class.
			activity.inviteData.endDate = activity.inviteData.startDate;
			// If parsing throws, endDate already equals the old startDate, so a following
			// updateAddresses sees no period change and the text stays unchanged.
			activity.inviteData.startDate = DateUtil.parseDateTime(time);
			TextView timeText = activity.timeText;
			TripTime data = activity.inviteData;
			// A time on a different calendar day than now reads 明天 (08:30 picked late tonight
			// shows 明天 08:30); a time on the same day reads 今天, and no other day is distinguished.
			timeText.setText(!new TimeGap(data.startDate, new Date()).isSameDay()
					? "明天 " + DateUtil.formatDate(data.startDate, "HH:mm")
					: "今天 " + DateUtil.formatDate(data.startDate, "HH:mm"));
		} catch (Exception e) {
		}
	}

	/**
	 * 出发时段变化时，按时段用常用地址填充起点和终点
	 */
	static void updateAddresses(InviteSetActivity activity) {
		TripTime data = activity.inviteData;
		// Acts only when the old and new start dates fall in different classes, so picking another
		// time in the same class keeps addresses the user chose by hand.
		if (TripTime.classifyDate(data.endDate) - TripTime.classifyDate(data.startDate) != 0) {
			// Class 1 makes home the start (max, hint) and work the end (min, text); any other
			// class swaps them. A saved address that is null leaves that side unchanged.
			if (TripTime.classifyDate(data.startDate) == 1) {
				if (AppConfig.workAddress != null) {
					data.minLat = AppConfig.workAddress.lat;
					data.minLng = AppConfig.workAddress.lng;
					data.text = AppConfig.workAddress.name;
				}
				if (AppConfig.homeAddress != null) {
					data.maxLat = AppConfig.homeAddress.lat;
					data.maxLng = AppConfig.homeAddress.lng;
					data.hint = AppConfig.homeAddress.name;
				}
			} else {
				if (AppConfig.homeAddress != null) {
					data.minLat = AppConfig.homeAddress.lat;
					data.minLng = AppConfig.homeAddress.lng;
					data.text = AppConfig.homeAddress.name;
				}
				if (AppConfig.workAddress != null) {
					data.maxLat = AppConfig.workAddress.lat;
					data.maxLng = AppConfig.workAddress.lng;
					data.hint = AppConfig.workAddress.name;
				}
			}
			// hint is the start and text the end, matching how onActivityResult stores request
			// codes 1021 and 1022.
			activity.startText.setText(activity.inviteData.hint);
			activity.endText.setText(activity.inviteData.text);
		}
	}

	@Override
	protected final void initView() {
		titleText = (TextView) findViewById(R.id.title_text_id);
		titleText.setText("发起拼车");

		timeSelect = (UCTimeSelect) findViewById(R.id.invite_time_select_id);
		seatSelect = (UCSeatSelect) findViewById(R.id.invite_seat_select_id);

		startText = (TextView) findViewById(R.id.invite_start_id);
		endText = (TextView) findViewById(R.id.invite_end_id);
		timeText = (TextView) findViewById(R.id.invite_time_id);
		noteText = (TextView) findViewById(R.id.invite_note_id);
		
		passengerLayout = (RelativeLayout) findViewById(R.id.invite_passenger_layout);
		checkIcon = (ImageView) findViewById(R.id.invite_passenger_check_id);
		seatText  = (TextView) findViewById(R.id.invite_passenger_seat_id);
		
		bannerText = (TextView) findViewById(R.id.invite_banner_text_id);
		bannerSubText = (TextView) findViewById(R.id.invite_banner_subtext_id);
		
	}

	@Override
	protected final void initData() {
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_bar_id);
		RelativeLayout layout  = (RelativeLayout) findViewById(R.id.invite_set_layout_id);
		Button okButton = (Button) findViewById(R.id.Invite_ok_id);
		titleLayout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
		layout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
		okButton.setBackgroundResource(ThemeManager.getStrategy().getButtonBackground());
	}
	
	/**
	 * Checks run in order: agreement box, then a pool already in progress (which also closes this
	 * screen), then whether the picked time is still usable; only then is inviteData published.
	 */
	public void invite(final View view) {
		// 检测是否勾选
		if (!checked) {
			ToastUtils.show(App.instance, getString(R.string.agreement_check_tip));
			return;
		}
		if (AppConfig.poolId > 0) {
			// 已有进行中的拼车
			ToastUtils.show(this, "您有拼车正在进行中，不能再次发起");
			ActivityStack.getInstance().finishActivity(this);
			return;
		}
		
		// A true result from advanceToNow is taken to mean the picked time can no longer be used,
		// so the user must choose again.
		if (timeSelect.advanceToNow()) {
			ToastUtils.show(this, "您当前所选时间已不能发起邀请，请重新选择");
			return;
		}
		// 发送订单信息请求
		RideStrategyFactory.getStrategy().publish(this, inviteData);
	}
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 1021 comes from selectStart and fills the start side; 1022 comes from selectEnd and
		// fills the end side. Only resultCode 1 is accepted, so any other result changes nothing;
		// missing coordinates default to 0.
		if (requestCode == 1021 && resultCode == 1) {
			inviteData.maxLng = data.getDoubleExtra("lng", 0);
			inviteData.maxLat = data.getDoubleExtra("lat", 0);
			inviteData.hint   = data.getStringExtra("name");
			startText.setText(inviteData.hint);
		} else if (requestCode == 1022 && resultCode == 1) {
			inviteData.minLng = data.getDoubleExtra("lng", 0);
			inviteData.minLat = data.getDoubleExtra("lat", 0);
			inviteData.text   = data.getStringExtra("name");
			endText.setText(inviteData.text);
		}
	}
	
	/**
	 * 返回时先收起时间或座位选择，都未展开时按默认处理
	 */
	@Override
	public void onBackPressed() {
		if (timeSelect.isVisible()) {
			timeSelect.hide();
		} else if (seatSelect.isExpanded()) {
			seatSelect.hide();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ucinviteset);
        // The seat picker row is shown only to the Owner role and removed from layout for every
        // other role.
        LinearLayout seatLayout = (LinearLayout) findViewById(R.id.invite_seat_layout_id);
        seatLayout.setVisibility(
        		AppConfig.role == UserRole.Owner ? View.VISIBLE : View.GONE
        );
		// seatSelect, timeSelect and the text views are used here without being looked up in
		// onCreate, so this code depends on initView having already run.
		seatSelect.setSelectListener(new InviteSetSeatCallback(this));

		timeSelect.initialize(new InviteSetTimeCallback(this), this);
		
		// Shows whatever addresses inviteData holds at creation, before any time or address has
		// been picked.
		startText.setText(inviteData.hint);
		endText.setText(inviteData.text);

		RideStrategyFactory.getStrategy().bindViews(bannerText, bannerSubText);
		
		passengerLayout.setOnClickListener(new InviteSetCheckClickListener(this));
		seatText.setOnClickListener(new InviteSetAgreementClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called for its effect on the picker after the screen returns; the flag that invite()
		// acts on is ignored here.
		timeSelect.advanceToNow();
	}

	public void selectEnd(View view) {

		Intent intent = new Intent(this, AddrSelectActivity.class);
		intent.putExtra("code", 1022);
		startActivityForResult(intent, 1022);
	}

	public void selectSeat(View view) {
		// Opening the seat picker first closes the time picker, so at most one is open and
		// onBackPressed closes them one at a time.
		if (!seatSelect.isExpanded()) {
			if (timeSelect.isVisible()) {
				timeSelect.hide();
			}
			seatSelect.show();
		}
	}

	public void selectStart(View view) {

		Intent intent = new Intent(this, AddrSelectActivity.class);
		intent.putExtra("code", 1021);
		startActivityForResult(intent, 1021);
	}

	public void selectTime(View view) {
		// Mirror of selectSeat: the seat picker is closed before the time picker is shown.
		if (!timeSelect.isVisible()) {
			if (seatSelect.isExpanded()) {
				seatSelect.hide();
			}
			timeSelect.show();
		}
	}
}
