package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the identity form to the activity's submit routine.
 */
final class IdentitySkipClickListener implements View.OnClickListener {
    final InitIdentityActivity activity;

    IdentitySkipClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to access$900 and passes no view state.
        activity.goNext();
    }
}
