/*
 * On status 1, a positive unread count is written into tripInfoView and the view is made visible.
 * A count of zero or less hides it with INVISIBLE, which keeps its layout space. Other statuses
 * leave the view as it is.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class HomeUnreadCallback implements PairResultCallback {

  final HomeActivity activity;

  HomeUnreadCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    Integer ret = (Integer) result1;
    Integer unreadCount = (Integer) result2;
    if (1 == ret.intValue()) {
      if (unreadCount.intValue() > 0) {
        activity.tripInfoView.setText(String.valueOf(unreadCount));
        activity.tripInfoView.setVisibility(View.VISIBLE);
      } else {
        activity.tripInfoView.setVisibility(View.INVISIBLE);
      }
    }
  }
}
