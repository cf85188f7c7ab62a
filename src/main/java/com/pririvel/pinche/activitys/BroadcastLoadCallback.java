package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Finishes the load of the given action when the result is Boolean true, else only ends a running
 * refresh. A null result throws.
 */
final class BroadcastLoadCallback implements ResultCallback {

  final BroadcastActivity activity;
  /**
   * Handed back to onLoadFinished so the activity knows which load ended.
   */
  final int action;

  BroadcastLoadCallback(BroadcastActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public final void onResult(Object result) {
    Boolean ret = (Boolean) result;
    if (ret.booleanValue()) {
      activity.onLoadFinished(action);
    } else {
      // On false, onLoadFinished is skipped and the list only stops its refresh.
      activity.listView.stopRefresh();
    }
  }
}
