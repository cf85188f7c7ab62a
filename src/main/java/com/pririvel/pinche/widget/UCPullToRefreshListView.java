/*
 * List view with a pull-down header for refresh and an auto-loading footer for more items. Touch
 * moves at the top of the list resize a UCListViewHeader; a release past refreshHeight starts a
 * refresh through the RefreshLoadMoreListener, and a Scroller then animates the header back,
 * applied frame by frame in computeScroll. Scrolling to the last row of a long enough list puts
 * the footer into its loading state and calls onLoadMore. The refreshing and loadingMore flags
 * stay set until the caller invokes stopRefresh or stopLoadMore.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.pririvel.pinche.R;

/**
 * 下拉刷新ListView
 */
public class UCPullToRefreshListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * 默认状态
     */
    static final int SHOW_DEFAULT = 0;

    /**
     * 释放刷新
     */
    static final int SHOW_PREPARE_REFRESH = 1;

    /**
     * 加载中
     */
    static final int LOADING = 2;

    public UCPullToRefreshListView(final Context context) {
        super(context);
        init(context);
    }

    public UCPullToRefreshListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UCPullToRefreshListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Raw Y of the previous touch event; -1 means no gesture is in progress and the next event
     * seeds it.
     */
    private float lastY = -1;

    private Scroller scroller;

    private OnScrollListener scrollListener;

    /**
     * SHOW_DEFAULT makes computeScroll apply the scroller to the header height; any other value
     * applies it to the footer's bottom margin.
     */
    private int activeScrollTarget;

    private UCListViewHeader headerView;

    RelativeLayout headerContent;
    /**
     * Header height that a release must exceed to start a refresh, and where the header settles
     * while refreshing.
     */
    int refreshHeight;

    private UCListViewFooter footerView;

    private boolean pullRefreshEnabled = true;

    private boolean pullLoadEnabled;

    private boolean refreshing = false;

    private boolean loadingMore;

    private RefreshLoadMoreListener refreshListener;

    private void init(final Context context) {
        this.context = context;

        scroller = new Scroller(context, new DecelerateInterpolator());

        // This view needs the scroll event and forwards it to the
        // user's listener (as a proxy).
        super.setOnScrollListener(this);

        // init header view
        headerView = new UCListViewHeader(context);
        // headerContent is what setPullRefreshEnable hides or shows; the header's own height is
        // left to the touch code.
        headerContent = (RelativeLayout) headerView
                .findViewById(R.id.xlistview_header_content);
        addHeaderView(headerView);

        // init footer view
        footerView = new UCListViewFooter(context);

        // init header height
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new HeaderHeightListener(this));
    }

    private int totalItemCount;

    // whether the footer view has been added
    private boolean footerAdded = false;

    private Context context;

    /**
     * 重置头部
     */
    private void resetHeader() {
        int height = headerView.getVisibleHeight();
        // Nothing to animate when collapsed; while refreshing, a header at or below refreshHeight
        // is left where it is.
        if (height == 0) {
            return;
        }
        if (refreshing && height <= refreshHeight) {
            return;
        }

        // The target is 0, or refreshHeight during a refresh; for example, height 300 with
        // refreshHeight 150 while refreshing scrolls from 300 by -150 over 200 ms.
        int finalHeight = 0;
        if (refreshing && height > refreshHeight) {
            finalHeight = refreshHeight;
        }

        activeScrollTarget = SHOW_DEFAULT;
        scroller.startScroll(0, height, 0, finalHeight - height, 200);
        invalidate();
    }

    /**
     * 停止下拉刷新
     */
    public final void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    /**
     * 停止加载更多
     */
    public final void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footerView.setState(SHOW_DEFAULT);
        }
    }

    /**
     * 开始下拉刷新
     */
    public final void startRefresh() {
        // The listener is called here without a null check, so setXListViewListener must come
        // first.
        refreshing = true;
        headerView.setVisiableHeight(refreshHeight);
        headerView.setState(LOADING);
        refreshListener.onRefresh();
    }

    @Override
    public void computeScroll() {
        // Each frame writes the scroller's current Y into the header or footer and posts another
        // invalidate until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            if (activeScrollTarget == SHOW_DEFAULT) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (pullLoadEnabled && !loadingMore) {
            // Fires when the last position is visible and there are more than 10 entries. getCount
            // includes the header and footer views. loadingMore blocks repeats until stopLoadMore().
            if (getLastVisiblePosition() == this.totalItemCount - 1 && getCount() > 10) {
                loadingMore = true;
                footerView.setState(LOADING);
                if (refreshListener != null) {
                    refreshListener.onLoadMore();
                }
            }
        }
        // The caller's listener set through setOnScrollListener gets every event after this list's
        // own handling.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view,
                                     final int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Seeds lastY when a gesture reaches here without a DOWN after a reset.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();

                if (getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // The drag is damped by 1.8: a 90 px finger move grows the header by 50 px.
                    // While the header is open it keeps resizing even when the finger moves up.
                    float des = deltaY / 1.8F;
                    headerView.setVisiableHeight((int) des + headerView.getVisibleHeight());
                    // The hint only tracks the threshold when refresh is enabled and none is
                    // running.
                    if (pullRefreshEnabled && !refreshing) {
                        if (headerView.getVisibleHeight() > refreshHeight) {
                            headerView.setState(SHOW_PREPARE_REFRESH);
                        } else {
                            headerView.setState(SHOW_DEFAULT);
                        }
                    }
                    // Pinning the list at the first row makes the header grow without the rows
                    // scrolling under the finger.
                    setSelection(0); // scroll to top each time
                }
                break;
            default:
                // UP, CANCEL and any other action end the gesture. Releasing past refreshHeight
                // starts a refresh unless one is running; the header then settles at
                // refreshHeight or closes.
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled && !refreshing
                            && headerView.getVisibleHeight() > refreshHeight) {
                        refreshing = true;
                        headerView.setState(LOADING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeader();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, with the first adapter, and stays in place when the adapter is
        // replaced.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setFooterBackgroundColor(int color) {
        if (footerView != null) {
            footerView.setBackgroundColor(color);
            footerView.invalidate();
        }
    }

    public void setFooterBackgroundRes(int res) {
        if (footerView != null) {
            footerView.setBackgroundResource(res);
        }
    }

    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // Stores the caller's listener instead of replacing this list as the real scroll listener,
        // which init set on super.
        scrollListener = l;
    }

    public void setPullLoadEnable(final boolean enabled) {
        pullLoadEnabled = enabled;
        // Disabling collapses the footer; enabling clears loadingMore so the next scroll to the
        // end can trigger a new load.
        if (!pullLoadEnabled) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            loadingMore = false;
            footerView.show();
            footerView.setState(SHOW_DEFAULT);
        }
    }

    public void setPullRefreshEnable(final boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps headerContent's space in the layout while hiding it.
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshTime(String nowTime) {
    }

    /**
     * 设置刷新加载事件处理
     *
     * @param l
     */
    public void setXListViewListener(final RefreshLoadMoreListener l) {
        refreshListener = l;
    }
}
