/*
 * Collects a refund reason for an order and submits it through RideApi. The order id and amount
 * come from the launching intent, and a "state" extra of "noCar" preselects the no-car reason. The
 * two reason rows behave as a single choice: onClick keeps at most one checked and stores the
 * matching reason string, which submitRefund sends along with the user id and order id. The
 * confirm button instead finishes with RESULT_OK.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout titleLayout;
	private TextView amountText;
	Button confirmButton;
	Button submitButton;
	private ImageView noCarCheckIcon;
	private ImageView otherCheckIcon;
	private LinearLayout noCarOption;
	private LinearLayout otherOption;
	long orderId;
	LinearLayout refundStatusLayout;
	LinearLayout formLayout;
	/**
	 * After any onClick at most one of noCarChecked and otherChecked is true, and reason holds the
	 * string for whichever one is set.
	 */
	boolean noCarChecked;
	boolean otherChecked;
	String reason;

	static void submitRefund(ApplyRefundActivity activity) {
		// With neither reason chosen nothing is sent, and a toast asks the user to pick a reason.
		if (!activity.noCarChecked && !activity.otherChecked){
			ToastUtils.show(activity, "请选择退款理由");
		} else{
			RideApi.applyRefund(AppConfig.userId, activity.orderId, activity.reason,
					new ApplyRefundSubmitCallback(activity));
		}
	}

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleText = (TextView) this.findViewById(R.id.title_text);
		titleText.setText(this.getResources().getString(R.string.apply_refund));
		amountText = (TextView) this.findViewById(R.id.refund_amount);
		submitButton = (Button) this.findViewById(R.id.submit_button);
		confirmButton = (Button) this.findViewById(R.id.btn_confirm);
		formLayout = (LinearLayout) this.findViewById(R.id.form_layout);
		refundStatusLayout = (LinearLayout) this.findViewById(R.id.refund_status_layout);
		noCarCheckIcon = (ImageView) this.findViewById(R.id.no_car_check_icon);
		otherCheckIcon = (ImageView) this.findViewById(R.id.other_check_icon);
		noCarOption= (LinearLayout) this.findViewById(R.id.no_car_option);
		otherOption= (LinearLayout) this.findViewById(R.id.other_option);
		Intent intent = getIntent();
		if (intent != null){
			int amount = intent.getIntExtra("amount",0);
			// A missing order id leaves orderId at 0, and a missing amount is shown as "0元".
			orderId = intent.getLongExtra("mOrderID", 0);
			amountText.setText(amount+"元");
			String state = intent.getStringExtra("state");
			// Only the value "noCar" preselects a reason; any other, empty or missing state starts
			// with nothing checked and reason null.
			if (state != null && !"".equals(state)){
				if (state.equals("noCar")){
					noCarCheckIcon.setImageResource(R.drawable.icon_checked);
					noCarChecked =true;
					reason = this.getResources().getString(R.string.no_car_reason);
				}
			}
		}
		
		noCarOption.setOnClickListener(this);
		otherOption.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	@Override
	protected final void initData() {
		titleLayout.setBackgroundResource(ThemeManager.getStrategy()
				.getTitleBarBackground());
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while the form is visible and only works once formLayout is hidden or
		// gone.
		if (formLayout.getVisibility()!=View.VISIBLE){
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.no_car_option:{
			// Choosing no-car clears the other reason if it was checked; in both branches no-car
			// ends up checked.
			if (otherChecked){
				otherCheckIcon.setImageResource(R.drawable.icon_check);
				noCarChecked = true;
				noCarCheckIcon.setImageResource(R.drawable.icon_checked);
				otherChecked =false;
			} else{
				noCarChecked = true;
				noCarCheckIcon.setImageResource(R.drawable.icon_checked);
			}
			reason = this.getResources().getString(R.string.no_car_reason);
		} break;
		case R.id.other_option:{
			// Mirror of the no-car case: a checked no-car reason is cleared, and "other" becomes
			// the only choice.
			if (noCarChecked){
				noCarCheckIcon.setImageResource(R.drawable.icon_check);
				noCarChecked = false;
			}
			otherChecked = true;
			otherCheckIcon.setImageResource(R.drawable.icon_checked);
			reason = this.getResources().getString(R.string.other_reason);
		} break;
		case R.id.btn_confirm:{
			// Confirm ends the screen with RESULT_OK and no data.
			this.setResult(Activity.RESULT_OK);
			ActivityStack.getInstance().finishActivity(this);
		} break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_refund);
		// submitButton is assigned in initView, so it must be set by the time this line runs; its
		// clicks go to the separate listener, while the option rows and confirmButton go to
		// onClick.
		submitButton.setOnClickListener(new ApplyRefundSubmitClickListener(this));
	}
}
