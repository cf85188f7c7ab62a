package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Mirrors the front listener and opens the same picker.
 */
final class IdentitySubmitClickListener implements View.OnClickListener {
    final InitIdentityActivity activity;

    IdentitySubmitClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shares access$700 with the front side.
        activity.uploadPhoto();
    }
}
