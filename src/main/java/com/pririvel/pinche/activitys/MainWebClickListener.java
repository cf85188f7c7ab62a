package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

final class MainWebClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainWebClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogUtil.openWebPage(this.activity, "http://app.carpool.example");
    }
}
