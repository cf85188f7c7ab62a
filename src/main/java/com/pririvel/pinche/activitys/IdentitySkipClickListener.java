package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Skips the photo: the activity's goNext moves on to the next setup step.
 */
final class IdentitySkipClickListener implements View.OnClickListener {
    /**
     * This path reaches goNext without calling uploadPhoto, so no photo is sent.
     */
    final InitIdentityActivity activity;

    IdentitySkipClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goNext and passes no view state.
        activity.goNext();
    }
}
