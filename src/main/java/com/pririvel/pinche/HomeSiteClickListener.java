/*
 * Confirm handler for the optional update prompt; it opens the app's web page through
 * DialogUtil.openWebPage with the owning activity.
 */
package com.pririvel.pinche;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

final class HomeSiteClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeSiteClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        DialogUtil.openWebPage(activity, "http://app.rideshare.example");
    }

}
