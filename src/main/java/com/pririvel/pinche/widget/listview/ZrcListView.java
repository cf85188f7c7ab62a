package com.pririvel.pinche.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.pririvel.pinche.widget.RefreshLoadMoreListener;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

/**
 * The zone screen's list in the ZrcListView API, on top of UCPullToRefreshListView (pull down to
 * refresh, scroll to the end to load more): the start listeners get its refresh and load-more
 * events, and setRefreshSuccess/setLoadMoreSuccess end them.
 */
public class ZrcListView extends UCPullToRefreshListView implements RefreshLoadMoreListener {

    private OnRefreshListener refreshStartListener;
    private OnRefreshListener loadMoreStartListener;

    public ZrcListView(Context context) {
        super(context);
        init();
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZrcListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The list reports its own refresh and load-more events to itself; onRefresh and
        // onLoadMore pass them on.
        setXListViewListener(this);
        setPullRefreshEnable(true);
        // Load-more starts on; setNoMore turns it off and setHasMore back on.
        setPullLoadEnable(true);
    }

    /** The header is UCPullToRefreshListView's own. */
    public void setHeadable(RefreshHeader header) {
    }

    /** The footer is UCPullToRefreshListView's own. */
    public void setFootable(LoadMoreFooter footer) {
    }

    /** Rows are not animated in. */
    public void setItemAnimForTopIn(int animRes) {
    }

    /** Rows are not animated in. */
    public void setItemAnimForBottomIn(int animRes) {
    }

    public void setOnRefreshStartListener(OnRefreshListener listener) {
        refreshStartListener = listener;
    }

    public void setOnLoadMoreStartListener(OnRefreshListener listener) {
        loadMoreStartListener = listener;
    }

    public void setRefreshSuccess() {
        // Ends the running refresh; the start listener's owner calls it once its data is in.
        stopRefresh();
    }

    public void setLoadMoreSuccess() {
        stopLoadMore();
    }

    /** Lets scrolling to the end load more again. */
    public void setHasMore() {
        setPullLoadEnable(true);
    }

    /** No more pages: scrolling to the end no longer loads. */
    public void setNoMore() {
        setPullLoadEnable(false);
    }

    @Override
    public void onRefresh() {
        // With no listener set, the event is dropped.
        if (refreshStartListener != null) {
            refreshStartListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (loadMoreStartListener != null) {
            // Load-more uses the same interface, so onRefresh of this listener means "load more".
            loadMoreStartListener.onRefresh();
        }
    }
}
