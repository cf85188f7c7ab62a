/*
 * Navigates to the screen for the current role, then finishes the main screen through the activity
 * stack, so going back does not return to it.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.DialogUtil;

/**
 * 按身份导航并关闭当前页
 */
final class MainSwitchClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogUtil.navigateByRole(this.activity);
        ActivityStack.getInstance().finishActivity(activity);
    }
}
