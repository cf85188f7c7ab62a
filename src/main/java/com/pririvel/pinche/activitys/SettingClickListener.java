package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.selectFirstOption(activity);
    }
}
