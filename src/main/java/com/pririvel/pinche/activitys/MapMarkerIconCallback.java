package com.pririvel.pinche.activitys;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.Marker;

/**
 * 地图图标回调
 *
 */
final class MapMarkerIconCallback implements com.b.a.b.f.a_2 {
    final MapActivity activity;
    final Marker marker;

    MapMarkerIconCallback(MapActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void a(Bitmap bitmap) {
        if (null != this.marker) {
            this.marker.setIcon(activity.createMarkerIcon(bitmap));
        }
    }

}
