package com.pririvel.pinche.widget.listview;

import android.content.Context;

/**
 * The pull-to-refresh header handed to ZrcListView.setHeadable. ZrcListView draws the header of
 * UCPullToRefreshListView, so the style calls have nothing to set.
 */
public class RefreshHeader {

    /**
     * The context is not kept; an instance holds no state.
     */
    public RefreshHeader(Context context) {
    }

    public void initTextStyle() {
    }

    public void initIndicatorStyle() {
    }
}
