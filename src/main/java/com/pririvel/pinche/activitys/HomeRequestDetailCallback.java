/*
 * On status 1, posts a HomePoolStartedRunnable to HomeActivity's UI thread. This way the pool
 * update and the home redraw run on the main thread, whatever thread delivers the reply. Other
 * statuses are dropped.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.OrderPoolRef;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class HomeRequestDetailCallback implements PairResultCallback {

  final HomeRefreshTimerTask owner;

  HomeRequestDetailCallback(HomeRefreshTimerTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    Integer ret = (Integer) result1;
    OrderPoolRef info = (OrderPoolRef) result2;
    if (1 == ret.intValue()) {
      owner.activity.runOnUiThread(new HomePoolStartedRunnable(this, info));
    }
  }

}
