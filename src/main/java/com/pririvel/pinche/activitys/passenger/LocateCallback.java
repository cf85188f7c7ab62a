/*
 * Completion callback for a location request that LocateToggleListener starts. It clears the
 * view's busy tag so the button works again, then animates the trace map to LocationHolder's
 * latest coordinates at zoom 19.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class LocateCallback implements VoidCallback {
   final LocateToggleListener listener;
   final View view;

   LocateCallback(LocateToggleListener listener, View view) {
      this.listener = listener;
      this.view = view;
   }

   @Override
   public final void onComplete() {
      // Reset to false to match LocateToggleListener's check, because otherwise every later tap
      // would be ignored.
      this.view.setTag(Boolean.valueOf(false));
      LatLng position = new LatLng(LocationHolder.latitude, LocationHolder.longitude);
      MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(position, 19.0F);
      this.listener.activity.baiduMap.animateMapStatus(update);
   }
}
