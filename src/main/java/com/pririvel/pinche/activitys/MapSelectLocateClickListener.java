/*
 * Re-locate button handler that asks LocationHolder for a fresh fix. MapSelectLocationCallback
 * moves the map and updates the address once it completes.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.LocationHolder;

/**
 * 重新定位侦听器
 */
final class MapSelectLocateClickListener implements View.OnClickListener {
    final MapSelectActivity activity;

    MapSelectLocateClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LocationHolder.requestLocation(new MapSelectLocationCallback(this));
    }
}
