/*
 * Keeps the InitInfoActivity it was built with and passes that instance to the static dialog
 * method; the clicked view is not used.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Gender taps go to the activity routine showGenderDialog.
 */
final class InfoGenderClickListener implements View.OnClickListener {
    final InitInfoActivity activity;

    InfoGenderClickListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InitInfoActivity.showGenderDialog(activity);
    }
}
