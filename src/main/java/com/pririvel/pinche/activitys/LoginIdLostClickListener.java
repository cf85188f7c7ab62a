/*
 * Opens a fixed lost-ID help page through DialogUtil.openWebPage, using the login screen as
 * context.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

final class LoginIdLostClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginIdLostClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogUtil.openWebPage(this.activity, "http://api.carpool.example/docs/idlost.jsp");
    }
}
