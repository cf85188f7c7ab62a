/*
 * Forwards clicks on the match screen's all-passengers button to OMatchActivity.all, which clears
 * the gender filter and redraws markers.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class AllClickListener implements View.OnClickListener {
    final OMatchActivity activity;
    AllClickListener(OMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.all(v);
    }
}
