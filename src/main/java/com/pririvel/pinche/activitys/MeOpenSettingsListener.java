/*
 * Passes taps to MeActivity.openSettings, along with the profile screen.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class MeOpenSettingsListener implements View.OnClickListener {
    final MeActivity activity;

    MeOpenSettingsListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MeActivity.openSettings(this.activity);
    }
}
