/*
 * Handles a paged load result for AttentionActivity. A status of 1 hands the rows and the
 * requested action to appendItems, or shows the empty layout when there are no rows. Other
 * statuses of zero or more, and -1, clear the loading flag and stop the pull refresh.
 */
package com.pririvel.pinche.activitys;

import java.util.List;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class AttentionLoadCallback implements PairResultCallback {

  final AttentionActivity activity;
  final int action;

  AttentionLoadCallback(AttentionActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    Integer ret = (Integer) result1;
    List results = (List) result2;
    if (1 == ret.intValue()) {
      // A load-more (action 4) shows the list even when the result is empty.
      if (results.size() > 0 || action == 4) {
        activity.appendItems(results, action);
      } else {
        activity.listView.setEmptyView(activity.emptyLayout);
      }
    } else if ((ret.intValue() >= 0) || (-1 == ret.intValue())) {
      activity.loading = false;
      activity.listView.stopRefresh();
    }
  }
}
