/*
 * Confirm button handler on the map picker. MapSelectActivity.confirmSelection handles the chosen
 * point.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * 选点确认侦听器
 */
final class MapSelectClickListener implements View.OnClickListener {
    final MapSelectActivity activity;

    MapSelectClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MapSelectActivity.confirmSelection(this.activity);
    }
}
