package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Delegates the click to the activity routine access$700.
 */
final class AboutUsClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivity.access$700(activity);
    }
}
