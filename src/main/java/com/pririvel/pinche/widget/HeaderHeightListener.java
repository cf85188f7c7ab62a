/*
 * On the first layout pass, stores headerContent's measured height in refreshHeight, then
 * unregisters itself so later layouts leave that value alone.
 */
package com.pririvel.pinche.widget;

import android.view.ViewTreeObserver;

final class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UCPullToRefreshListView listView;

    HeaderHeightListener(UCPullToRefreshListView lv) {
        listView = lv;
    }

    @Override
    public final void onGlobalLayout() {
        listView.refreshHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
