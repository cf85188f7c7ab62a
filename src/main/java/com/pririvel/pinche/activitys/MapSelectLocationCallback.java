/*
 * Runs after a location request completes. It animates the picker's map to LocationHolder's
 * coordinates at zoom 15 and shows LocationHolder's address.
 */
package com.pririvel.pinche.activitys;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * 定位回调
 */
final class MapSelectLocationCallback implements VoidCallback {
    final MapSelectLocateClickListener locator;

    MapSelectLocationCallback(MapSelectLocateClickListener locator) {
        this.locator = locator;
    }

    @Override
    public final void onComplete() {
        // It reaches the activity through the locator. It reads LocationHolder's static fields, so
        // it depends on them being updated before onComplete runs.
        locator.activity.baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(
                        new LatLng(LocationHolder.latitude,
                                LocationHolder.longitude), 15.0F));
        locator.activity.addressText.setText(LocationHolder.address);
    }
}
