/*
 * Forwards clicks on the match screen's male button to OMatchActivity.male, which sets the gender
 * filter and redraws markers.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class MaleClickListener implements View.OnClickListener {
    final OMatchActivity activity;
    MaleClickListener(OMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.male(v);
    }
}
