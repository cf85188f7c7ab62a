package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Mirrors the next listener and uploads the photo the same way.
 */
final class IdentitySubmitClickListener implements View.OnClickListener {
    final InitIdentityActivity activity;

    IdentitySubmitClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shares uploadPhoto with the next button.
        activity.uploadPhoto();
    }
}
