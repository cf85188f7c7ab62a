/*
 * Handles a paged load result for BlacklistActivity. A status of 1 with rows appends them for the
 * given action. A status of 1 with no rows shows the empty layout and turns off load-more, even
 * during a load-more.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import java.util.List;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class BlacklistLoadCallback implements PairResultCallback {

  final BlacklistActivity activity;
  final int action;

  BlacklistLoadCallback(BlacklistActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    Integer ret = (Integer) result1;
    List results = (List) result2;
    if (1 == ret.intValue()) {
      if (results.size() > 0) {
        activity.appendItems(results, action);
      } else {
        activity.listView.setEmptyView(activity.emptyLayout);
        activity.listView.setPullLoadEnable(false);
      }
    } else if ((ret.intValue() >= 0) || (-1 == ret.intValue())) {
      activity.loading = false;
      activity.listView.stopRefresh();
    }
  }
}
