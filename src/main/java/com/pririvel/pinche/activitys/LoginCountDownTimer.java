/*
 * Sixty-second countdown for the verification code button, ticking once a second. Each tick shows
 * the remaining whole seconds. When it finishes, the button becomes clickable again and its
 * colours and label are restored.
 */
package com.pririvel.pinche.activitys;

import android.os.CountDownTimer;

import com.pririvel.pinche.R;

/**
 * 验证码倒数计时器
 *
 */
final class LoginCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    LoginCountDownTimer(LoginActivity activity) {
        super(60 * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.vcodeButton.setClickable(true);
        activity.vcodeButton.setTextColor(activity.getResources().getColor(R.color.activity_txt_black));
        activity.vcodeButton.setHintTextColor(activity.getResources().getColor(R.color.activity_txt_black));
        activity.vcodeButton.setText(R.string.login_requestcode_btn);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms left shows 59.
        activity.vcodeButton.setText(String.valueOf(millisUntilFinished / 1000));
    }

}
