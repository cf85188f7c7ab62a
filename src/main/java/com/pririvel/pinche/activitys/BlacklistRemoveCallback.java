/*
 * Removes the row at the stored position from BlacklistActivity.items and redraws through the
 * adapter, only when the status is 1. A null status throws when unboxed.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class BlacklistRemoveCallback implements ResultCallback {

  final BlacklistActivity activity;
  final int position;

  BlacklistRemoveCallback(BlacklistActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void onResult(Object result) {
    Integer ret = (Integer) result;
    if (1 == ret.intValue()) {
      activity.items.remove(position);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
