/*
 * Holds one AboutUsActivity from construction and passes that activity, never the tapped view, to
 * a static method on the same class.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to AboutUsActivity.openAgreementPage.
 */
final class AboutUsAgreementClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsAgreementClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivity.openAgreementPage(activity);
    }
}
