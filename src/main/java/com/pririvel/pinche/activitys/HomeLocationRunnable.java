package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Saves a positive poolId, then resets the in-memory value to 0 before redrawing the map. Nothing
 * happens without a tripInfoView.
 */
final class HomeLocationRunnable implements Runnable {

  final HomeLocationCallback owner;
  final OrderPoolRef info;

  HomeLocationRunnable(HomeLocationCallback owner, OrderPoolRef info) {
    this.owner = owner;
    this.info = info;
  }

  @Override
  public final void run() {
    if (null != owner.owner.activity.tripInfoView && 0 < info.poolId) {
      AppConfig.setPoolId(info.poolId);
      AppConfig.poolId = 0L;
      owner.owner.activity.refreshHome();
    }
  }

}
