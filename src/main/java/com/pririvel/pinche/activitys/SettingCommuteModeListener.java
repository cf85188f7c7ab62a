/*
 * Forwards a tap on the commute mode setting to SettingActivity's static selectCommuteMode for the
 * captured settings activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class SettingCommuteModeListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingCommuteModeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.selectCommuteMode(activity);
    }
}
