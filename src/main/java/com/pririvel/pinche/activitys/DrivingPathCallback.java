/*
 * Draws the returned route on DrivingPathActivity only when the status is 1. Any other status is
 * ignored, and a null status throws when unboxed.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.model.RouteInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class DrivingPathCallback implements PairResultCallback {

  final DrivingPathActivity activity;

  DrivingPathCallback(DrivingPathActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    Integer ret = (Integer) result1;
    RouteInfo routeInfo = (RouteInfo) result2;
    if (1 == ret.intValue()) {
      activity.drawRoute(routeInfo);
    }
  }
}
