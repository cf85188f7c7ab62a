package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to AboutUsActivity.openAgreementPage.
 */
final class AboutUsClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivity.openAgreementPage(activity);
    }
}
