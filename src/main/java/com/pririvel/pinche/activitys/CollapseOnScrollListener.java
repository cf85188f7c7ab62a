/*
 * Collapses the adapter's expanded item as soon as the list starts moving by touch, fling or any
 * other non-idle state. This keeps an open item from staying expanded while rows scroll by.
 */
package com.pririvel.pinche.activitys;

import android.widget.AbsListView;

import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ExpandableItemAdapter;

public final class CollapseOnScrollListener implements com.pririvel.pinche.widget.ScrollStateListener {

  ExpandableItemAdapter adapter;

  public CollapseOnScrollListener(BaseHolderAdapter listAdapter) {
    // The cast requires an ExpandableItemAdapter; any other BaseHolderAdapter throws
    // ClassCastException here.
    this.adapter = (ExpandableItemAdapter) listAdapter;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {}

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      case SCROLL_STATE_IDLE:
        break;
      case SCROLL_STATE_TOUCH_SCROLL:
      case SCROLL_STATE_FLING:
      default:
        adapter.collapseExpanded();
        break;
    }
  }
}
