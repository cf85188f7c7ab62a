/*
 * Calls InitInfoActivity.submitInfo with the stored activity. submitInfo declares the checked
 * UnsupportedEncodingException, so onClick must catch it to fit View.OnClickListener.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class InfoSaveClickListener implements View.OnClickListener {
    final InitInfoActivity activity;

    InfoSaveClickListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // submitInfo may throw UnsupportedEncodingException; a failure is ignored with no
            // message.
            InitInfoActivity.submitInfo(activity);
        } catch (UnsupportedEncodingException e) {
        }
    }
}
