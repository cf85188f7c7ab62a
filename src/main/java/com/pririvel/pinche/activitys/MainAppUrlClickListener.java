/*
 * Opens the app's web page through DialogUtil.openWebPage, using the main screen as context.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

final class MainAppUrlClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAppUrlClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogUtil.openWebPage(this.activity, "http://app.carpool.example");
    }
}
