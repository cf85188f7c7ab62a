/*
 * Passes taps on the submit button to LoginActivity.login, along with the tapped view.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.login(v);
    }
}
