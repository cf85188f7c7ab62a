package com.pririvel.pinche.activitys;

/**
 * Connects list actions to the activity. Loading more fetches the next page (action 3).
 */
final class BroadcastListListener implements com.pririvel.pinche.widget.RefreshLoadMoreListener {

  final BroadcastActivity activity;

  BroadcastListListener(BroadcastActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.refresh();
  }

  @Override
  public final void onLoadMore() {
    activity.loadPage(3);
  }
}
