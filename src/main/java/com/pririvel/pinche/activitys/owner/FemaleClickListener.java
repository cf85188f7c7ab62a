/*
 * Forwards clicks on the match screen's female button to OMatchActivity.female, which sets the
 * gender filter and redraws markers.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class FemaleClickListener implements View.OnClickListener {
    final OMatchActivity activity;
    FemaleClickListener(OMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.female(v);
    }
}
