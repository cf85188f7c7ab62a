package com.pririvel.pinche;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

/**
 * Confirm button of the optional update prompt; opens the app web page through DialogUtil.
 */
final class HomeSiteClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeSiteClickListener(BaseActivity a) {
        this.activity = a;
    }

    public final void onClick(View paramView) {
        DialogUtil.openWebPage(activity, "http://app.rideshare.example");
    }

}
