package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * The front and back identity views both open the same photo picker through access$700.
 */
final class IdentityNextClickListener implements View.OnClickListener {
    final InitIdentityActivity activity;

    IdentityNextClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Same call as the back listener; which side is being taken is not passed here.
        activity.uploadPhoto();
    }
}
