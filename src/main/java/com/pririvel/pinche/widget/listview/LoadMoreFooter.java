package com.pririvel.pinche.widget.listview;

import android.content.Context;

/**
 * The load-more footer handed to ZrcListView.setFootable. ZrcListView draws the footer of
 * UCPullToRefreshListView, so the style call has nothing to set.
 */
public class LoadMoreFooter {

    /**
     * The context is not kept; an instance holds no state.
     */
    public LoadMoreFooter(Context context) {
    }

    public void initFooterStyle() {
    }
}
