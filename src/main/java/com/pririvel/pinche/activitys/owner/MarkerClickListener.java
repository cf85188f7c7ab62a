/*
 * Opens a passenger's zone screen when their marker on the match map is tapped. It uses the
 * PassengerInfo that refreshMarkers stored in the marker's extra info.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.pririvel.pinche.activitys.ZoneActivity;
import com.pririvel.pinche.entity.PassengerInfo;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final OMatchActivity activity;
    MarkerClickListener(OMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onMarkerClick(Marker marker) {
        Bundle info = marker.getExtraInfo();
        // Markers without an extra-info bundle are ignored.
        if (info != null) {
            PassengerInfo model = (PassengerInfo) info.get("model");
            Intent intent = new Intent(this.activity, ZoneActivity.class);
            intent.putExtra("zone", 2);
            intent.putExtra("userID", model.userID);
            intent.putExtra("name", model.name);
            this.activity.startActivity(intent);
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
