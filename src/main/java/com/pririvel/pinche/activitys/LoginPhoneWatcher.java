/*
 * Watches the phone field and makes the code request button clickable only while the text is
 * exactly 11 characters long. At that length it also hides the keyboard and darkens the hint. Any
 * other length makes the button unclickable and grays its hint.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.pririvel.pinche.R;

final class LoginPhoneWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, not the digits. For example, 10 or 12 characters both
        // disable the button.
        if (s.toString().length() == 11) {
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.activity.phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘

            this.activity.vcodeButton.setClickable(true);
            this.activity.vcodeButton.setHintTextColor(activity.getResources().getColor(R.color.activity_txt_black));
        } else {
            // setClickable(false) blocks taps but does not change the view's enabled state.
            this.activity.vcodeButton.setClickable(false);
            this.activity.vcodeButton.setHintTextColor(Color.GRAY);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
