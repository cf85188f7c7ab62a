package com.pririvel.pinche.activitys;

import android.widget.AbsListView;

import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ExpandableItemAdapter;

/**
 * Collapses the expanded row as soon as the list starts moving. The adapter must be an
 * ExpandableItemAdapter, or the constructor cast fails.
 */
public final class CollapseOnScrollListener implements com.pririvel.pinche.widget.ScrollStateListener {

  ExpandableItemAdapter list;

  public CollapseOnScrollListener(BaseHolderAdapter listAdapter) {
    this.list = (ExpandableItemAdapter) listAdapter;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {}

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      // State 0 is idle. Every other state, including unknown ones, collapses the row.
      case 0:
        break;
      case 1:
      case 2:
      default:
        list.collapseExpanded();
        break;
    }
  }
}
