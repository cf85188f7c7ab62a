/*
 * Watches the verification code field and hides the soft keyboard when its text becomes exactly
 * four characters long.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

final class LoginCodeWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginCodeWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is for exactly 4. Typing a fifth character or deleting back to three triggers
        // nothing, and the keyboard is never reshown here.
        if (s.toString().length() == 4) {
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(this.activity.codeEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
