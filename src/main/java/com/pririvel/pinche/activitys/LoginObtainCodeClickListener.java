/*
 * Passes taps on the verification code button to LoginActivity.obtainVcode, along with the tapped
 * view.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class LoginObtainCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginObtainCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.obtainVcode(v);
    }
}
