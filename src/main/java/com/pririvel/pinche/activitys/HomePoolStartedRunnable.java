package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.AppConfig;

/**
 * Saves a positive poolId and clears the request it came from before redrawing home. Nothing
 * happens without a tripInfoView.
 */
final class HomePoolStartedRunnable implements Runnable {

  final HomeRequestDetailCallback owner;
  final OrderPoolRef info;

  HomePoolStartedRunnable(HomeRequestDetailCallback owner, OrderPoolRef info) {
    this.owner = owner;
    this.info = info;
  }

  @Override
  public final void run() {
    // A null tripInfoView skips the whole update, saving the poolId included.
    if (null != owner.owner.activity.tripInfoView && 0 < info.poolId) {
      AppConfig.setPoolId(info.poolId);
      // Cleared after the pool is saved and before refreshHome, so the redraw sees the pool with
      // no pending request.
      AppConfig.requestId = 0L;
      owner.owner.activity.refreshHome();
    }
  }

}
