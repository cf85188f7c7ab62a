package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Finishes the load of the given action when the result is Boolean true, else only ends a running
 * refresh. A null result throws.
 */
final class BroadcastDeleteCallback implements ResultCallback {

  final BroadcastActivity activity;
  final int position;

  BroadcastDeleteCallback(BroadcastActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void onResult(Object result) {
    Boolean ret = (Boolean) result;
    if (ret.booleanValue()) {
      activity.onLoadFinished(position);
    } else {
      activity.listView.stopRefresh();
    }
  }
}
