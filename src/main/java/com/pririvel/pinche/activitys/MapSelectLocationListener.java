/*
 * Location listener for the map picker. Each fix is written into selectedLocation, the map
 * animates there at zoom 15, the address text is updated, and the popup is shown.
 */
package com.pririvel.pinche.activitys;

import android.view.Gravity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位地址更新
 */
public final class MapSelectLocationListener implements BDLocationListener {
    final MapSelectActivity activity;

    public MapSelectLocationListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A fix is ignored when it is null or the map view is gone.
        if (null != location && null != activity.mapView) {
            // selectedLocation is overwritten on every accepted fix.
            activity.selectedLocation.lat = location.getLatitude();
            activity.selectedLocation.lng = location.getLongitude();
            activity.selectedLocation.name = location.getAddrStr();

            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(activity.selectedLocation.lat,
                            activity.selectedLocation.lng), 15.0F));

            activity.addressText.setText(activity.selectedLocation.name);

            int[] center = new int[2];
            activity.centerMarker.getLocationOnScreen(center);

            // Gravity.CENTER with zero offsets centers the popup in the window. centerMarker is
            // used only as the parent view that supplies the window token.
            activity.popupWindow.showAtLocation(activity.centerMarker, Gravity.CENTER, 0, 0);
        }
    }
}
