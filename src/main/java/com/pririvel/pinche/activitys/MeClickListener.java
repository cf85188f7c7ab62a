package com.pririvel.pinche.activitys;

import android.view.View;

final class MeClickListener implements View.OnClickListener {
    final MeActivity activity;

    MeClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MeActivity.openSettings(this.activity);
    }
}
