package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * The submit and next buttons both upload the identity photo through uploadPhoto.
 */
final class IdentityNextClickListener implements View.OnClickListener {
    /**
     * Both buttons share this listener, so a change to uploadPhoto changes both.
     */
    final InitIdentityActivity activity;

    IdentityNextClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Same call as the submit listener; which button was tapped is not passed here.
        activity.uploadPhoto();
    }
}
