/*
 * Once the map finishes loading, centers it on the stored location and zooms to level 13, but only
 * if a location is stored.
 */
package com.pririvel.pinche.activitys;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.utils.LocationHolder;

/**
 * 地图加载事件
 *
 */
final class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final MapActivity activity;

    MapLoadedCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        // A latitude or longitude of 0 counts as no fix yet, and the map keeps its default view.
        if (0 != LocationHolder.latitude && 0 != LocationHolder.longitude) {
            activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
                            LocationHolder.latitude, LocationHolder.longitude)));
            // The zoom is a separate status update, applied after the recentering.
            activity.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13.0f));
        }
    }
}
