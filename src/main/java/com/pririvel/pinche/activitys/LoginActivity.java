/*
 * Phone-number login: obtainVcode checks the number, locks the code button behind a countdown and
 * asks the server to send a code, while login checks the number and code lengths before sending
 * them with the referral code and device identifier to UserApi.login. Listeners wired in onCreate
 * connect the fields and buttons, and onDestroy cancels the countdown so it no longer runs once
 * the screen is gone.
 */
package com.pririvel.pinche.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;

public class LoginActivity extends BaseActivity {

	EditText phoneEdit;
	EditText codeEdit;
	Button vcodeButton;
	private Button loginButton;

	/**
	 * Sent with the login request; not assigned anywhere in this class.
	 */
	String referralCode;
	String phone;
	private TextView protocolText;

	private CountDownTimer countDownTimer = new LoginCountDownTimer(this);

	@Override
	protected final void initView() {

		phoneEdit = (EditText) findViewById(R.id.login_phone_id);
		codeEdit = (EditText) findViewById(R.id.login_code_id);
		vcodeButton = (Button) findViewById(R.id.login_get_vcode);
		loginButton = (Button) findViewById(R.id.login_give_up_id);
		vcodeButton.setHintTextColor(Color.GRAY);
		
		protocolText = (TextView) findViewById(R.id.login_protocol_id);
	}
	
	@Override
	protected final void initData() {
		
	}

	public void login(View view) {
		phone = phoneEdit.getText().toString();
		if (phone == null || "".equals(phone)) {
			ToastUtils.show(this, "请输入手机号");
			return;
		} else if (phone.length() != 11) {
			ToastUtils.show(this, "手机号位数不正确");
			return;
		}
		final String code = codeEdit.getText().toString();
		if (code == null || "".equals(code)) {
			ToastUtils.show(this, "请输入验证码");
			return;
		} else if (code.length() != 4) {
			ToastUtils.show(this, "验证码位数不正确");
			return;
		}
		// 登录动作
		showLoading("登录中...");
		UserApi.login(phone, code, referralCode, AppConfig.getDeviceIdentifier(),
				new LoginCompleteCallback(this));
	}

	/**
	 * 获取验证码动作
	 */
	public void obtainVcode(View view) {
		phone = phoneEdit.getText().toString();
		if (phone == null || "".equals(phone)) {
			ToastUtils.show(this, "请输入手机号");
			return;
		} else if (phone.length() != 11) {
			ToastUtils.show(this, "手机号尾数不正确");
			return;
		}
		// 定时器开始
		countDownTimer.start();
		vcodeButton.setText("60");
		vcodeButton.setClickable(false);
		vcodeButton.setTextColor(Color.GRAY);
		vcodeButton.setHintTextColor(Color.GRAY);
		UserApi.sendVerifyCode(phone, new LoginVerifyCodeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
		codeEdit.addTextChangedListener(new LoginCodeWatcher(this));
		vcodeButton.setOnClickListener(new LoginObtainCodeClickListener(this));
		// The code button starts unclickable; nothing in this method enables it.
		vcodeButton.setClickable(false);
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		protocolText.setOnClickListener(new LoginIdLostClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
	}
}
