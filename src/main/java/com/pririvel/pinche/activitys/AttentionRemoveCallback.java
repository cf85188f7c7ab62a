/*
 * Removes the row at the stored position from AttentionActivity.items and redraws through the
 * adapter, but only when the status is 1. Any other status leaves the list unchanged, and a null
 * status throws when unboxed.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class AttentionRemoveCallback implements ResultCallback {

  final AttentionActivity activity;
  final int position;

  AttentionRemoveCallback(AttentionActivity activity, int position) {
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
