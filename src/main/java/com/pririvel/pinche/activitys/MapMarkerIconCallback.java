/*
 * Image loading listener that replaces a map marker's icon with one built from the loaded bitmap
 * by MapActivity.createMarkerIcon. Failures are ignored, so the marker keeps its current icon.
 */
package com.pririvel.pinche.activitys;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 地图图标回调
 *
 */
final class MapMarkerIconCallback extends SimpleImageLoadingListener {
    final MapActivity activity;
    final Marker marker;

    MapMarkerIconCallback(MapActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // With a null marker there is nothing to update, and the bitmap is dropped.
        if (null != this.marker) {
            this.marker.setIcon(activity.createMarkerIcon(bitmap));
        }
    }

}
