/*
 * Shows one carpool invite from the passenger side. onCreate reads the invite id and status from
 * the launching intent and wires each view to a small listener class that calls back into the
 * activity's package-private methods and fields. It greys out the action button for closed
 * statuses and requests the invite detail with InviteInfoCallback. The flags accepted, shownFlag
 * and showFirstAvatar are UI state flipped by those listeners. shownFlag gates
 * InviteButtonClickListener, which refuses to go on while it is false.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.DrivingPathActivity;
import com.pririvel.pinche.activitys.RmbHintActivity;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.widget.UCRoundedImageView;

public class PInviteInfoActivity extends BaseActivity {

	/**
	 * swapAvatars reads the user id from this. Nothing in this class assigns it, so a tap there
	 * needs it set first, or the field access throws NullPointerException.
	 */
	OrderDetail inviteData;
	/**
	 * Taken from the "inviteID" extra, and -100 when the extra is absent. Only positive values
	 * trigger the detail request at the end of onCreate. openDrivingPath passes it on under the
	 * same key.
	 */
	long inviteId;
	Button actionButton;
	private RelativeLayout titleLayout;
	private ImageView backImage;
	/**
	 * Taken from the "status" extra, and -1 when the extra is absent. Values 2 to 6 disable the
	 * action button in onCreate; every other value leaves it active.
	 */
	private int status;
	TextView tvStartPlace, tvEndPlace;
	TextView tvTime, tvPrice, tvSeats, tvDriverGender, tvDriverName, tvCarInfo,
			tvStatus;
	private RelativeLayout routeLayout;
	ImageView passengerAvatarView, callIcon, toggleIcon;
	UCRoundedImageView avatarView;
	private RelativeLayout containerLayout;

	/**
	 * Starts true, so the first swapAvatars call flips it to false and moves the avatar URL into
	 * passengerAvatarView and the photo URL into avatarView.
	 */
	boolean showFirstAvatar = true;
	boolean accepted;
	private Intent intent;
	private TextView tvInsurance;
	private TextView tvDetail;
	
	/**
	 * False until the header is tapped. toggleShownFlag flips it and shows check_icon_on while it
	 * is true.
	 */
	boolean shownFlag;

	void openDrivingPath() {
		Intent intent = new Intent(this, DrivingPathActivity.class);
		intent.putExtra("inviteID", inviteId);
		startActivity(intent);
	}

	/**
	 * Flips accepted. The icon becomes check_icon_off when accepted turns true and check_icon_on
	 * when it turns false.
	 */
	void toggleAccepted() {
		if (accepted) {
			callIcon.setImageResource(R.drawable.check_icon_on);
			accepted = false;
		} else {
			callIcon.setImageResource(R.drawable.check_icon_off);
			accepted = true;
		}
	}

	void toggleShownFlag() {
		if (shownFlag) {
			toggleIcon.setImageResource(R.drawable.check_icon_off);
			shownFlag = false;
		} else {
			toggleIcon.setImageResource(R.drawable.check_icon_on);
			shownFlag = true;
		}
	}

	void showInsurance() {
		ToastUtils.show(this, "查看保单");
	}

	// Swaps which of the two images of the driver is shown in each view
	void swapAvatars() {
		// The flag is flipped before the branch, so each call shows the opposite arrangement to
		// the previous one. Both images come from the same user id.
		showFirstAvatar = !showFirstAvatar;
		if (showFirstAvatar) {
			DialogUtil.imageLoader.displayImage(ApiRequests.avatarUrl(inviteData.user.userId), avatarView);
			DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(inviteData.user.userId), passengerAvatarView);
		} else {
			DialogUtil.imageLoader.displayImage(ApiRequests.avatarUrl(inviteData.user.userId), passengerAvatarView);
			DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(inviteData.user.userId), avatarView);
		}
	}

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) findViewById(R.id.titlebar);
		titleText = (TextView) findViewById(R.id.textview);
		titleText.setText("拼车邀请");
		actionButton = (Button) findViewById(R.id.action);
		tvStartPlace = (TextView) findViewById(R.id.text_start_place);
		tvEndPlace = (TextView) findViewById(R.id.text_end_place);
		tvTime = (TextView) findViewById(R.id.text_invite_time);
		tvPrice = (TextView) findViewById(R.id.text_invite_price);
		tvSeats = (TextView) findViewById(R.id.text_seats);
		tvCarInfo = (TextView) findViewById(R.id.invite_carinfo);
		backImage = (ImageView) findViewById(R.id.left_return);
		tvDriverGender = (TextView) findViewById(R.id.driver_gender);
		tvDriverName = (TextView) findViewById(R.id.driver_name);
		routeLayout = (RelativeLayout) findViewById(R.id.layout_route);
		avatarView = (UCRoundedImageView) findViewById(R.id.driver_avatar);
		passengerAvatarView = (ImageView) findViewById(R.id.passenger_avatar);
		callIcon = (ImageView) findViewById(R.id.call_icon);
		toggleIcon = (ImageView) findViewById(R.id.first_avatar);
		containerLayout = (RelativeLayout) findViewById(R.id.header);
		tvStatus = (TextView) findViewById(R.id.text_invite_status);
		tvInsurance = (TextView) findViewById(R.id.text_insurance);
		tvDetail = (TextView) findViewById(R.id.show_detail);
	}

	@Override
	protected final void initData() {
		// Colors the title bar from the current theme strategy. It uses titleLayout, so initView
		// must have bound it first.
		titleLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
	}

	/**
	 * initView must have bound the views before the listeners below are attached, or each
	 * setOnClickListener call would hit a null field.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_info);
		intent = getIntent();
		if (intent != null) {
			inviteId = intent.getLongExtra("inviteID", -100);
			status = intent.getIntExtra("status", -1);
		}

		actionButton.setOnClickListener(new InviteButtonClickListener(this));
		backImage.setOnClickListener(new InviteBackClickListener(this));
		callIcon.setOnClickListener(new InviteAcceptedToggleListener(this));
		routeLayout.setOnClickListener(new InviteRouteClickListener(this));
		containerLayout.setOnClickListener(new InviteShownToggleListener(this));
		avatarView.setOnClickListener(new InviteAvatarSwapListener(this));
		passengerAvatarView
				.setOnClickListener(new InvitePhotoSwapListener(this));
		tvInsurance.setOnClickListener(new AgreementClickListener(this));
		tvDetail.setOnClickListener(new RmbHintClickListener(this));
		// Statuses 2 to 6 each relabel the button, make its background transparent and remove the
		// click listener set just above, so a closed invite cannot be acted on. This has to come
		// after the setOnClickListener calls, which would otherwise restore the listener.
		switch (status) {
		case 2:
			actionButton.setText("已满");
			actionButton.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			actionButton.setTextColor(getResources().getColor(
					R.color.transparent_white));
			actionButton.setOnClickListener(null);
			break;
		case 3:
			actionButton.setText("已取消");
			actionButton.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			actionButton.setTextColor(getResources().getColor(
					R.color.transparent_white));
			actionButton.setOnClickListener(null);
			break;
		case 4:
			actionButton.setText("已退出");
			actionButton.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			actionButton.setTextColor(getResources().getColor(
					R.color.transparent_white));
			actionButton.setOnClickListener(null);
			break;
		case 5:
			actionButton.setText("已拼");
			actionButton.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			actionButton.setTextColor(getResources().getColor(
					R.color.transparent_white));
			actionButton.setOnClickListener(null);
			break;
		case 6:
			actionButton.setText("已过期");
			actionButton.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			actionButton.setTextColor(getResources().getColor(
					R.color.transparent_white));
			actionButton.setOnClickListener(null);
			break;

		}
		if (inviteId > 0) {
			RideApi.getInviteDetail(inviteId, new InviteInfoCallback(this));
		}
	}

	/**
	 * Opens RmbHintActivity with no extras; the View parameter is not used.
	 */
	public void showRmbHint(View v) {
		Intent intent = new Intent(PInviteInfoActivity.this,
				RmbHintActivity.class);
		startActivity(intent);
	}
}
