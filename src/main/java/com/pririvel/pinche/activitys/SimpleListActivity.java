/*
 * Abstract base for themed, paged list pages. Subclasses supply the title, the adapter and the
 * request for a page, while this class keeps the items, the offset and the hasMore flag. onCreate
 * wires the pull-to-refresh list and calls reload, which resets the offset and items and requests
 * mode 3. Scrolling for more requests mode 4. appendItems adds a fetched page, advances offset by
 * 10 and stops the list indicator that matches the mode.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.widget.RefreshLoadMoreListener;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListActivity extends BaseActivity implements RefreshLoadMoreListener {
    protected BaseHolderAdapter adapter;
    protected UCPullToRefreshListView listView;
    public boolean hasMore;
    /**
     * Created in onCreate before createAdapter runs, so a subclass adapter can be built over this
     * same list.
     */
    protected List items;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    /**
     * 0 after reload and 10 higher after each appended page; subclasses read it when building
     * their requests.
     */
    protected int offset = 0;
    /** Cleared by the subclasses' load callbacks when a page request fails. */
    boolean loading;

    @Override
    protected final void initView() {
        listView = (UCPullToRefreshListView) findViewById(R.id.plain_list_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_message_empty_id);
        emptyText = (TextView) findViewById(R.id.list_empty_hint);
    }

    protected abstract void onRequestComplete(int requestType);

    protected final void appendItems(List itemsToAdd, int mode) {
        int prevSize = items.size();
        items.addAll(itemsToAdd);
        // hasMore follows whether the size changed. Adding 5 items to 10 gives 15, so hasMore
        // becomes false; an empty page leaves the size unchanged, so hasMore becomes true.
        if(prevSize != items.size()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        adapter.notifyDataSetChanged();
        // Advances by 10 whatever the size of the page just added.
        offset += 10;
        // Mode 3 comes from reload and mode 4 from onLoadMore; any other mode only redraws and
        // advances the offset.
        if(3 == mode) {
            listView.stopRefresh();
        } else if(4 == mode) {
            listView.stopLoadMore();
            if(hasMore) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
    }

    @Override
    protected final void initData() {
        // Colours the title bar from the current theme strategy and shows the title the subclass
        // returns.
        this.findViewById(R.id.plain_root_layout).setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        ((TextView) this.findViewById(R.id.plain_title_text)).setText(getListTitle());
    }

    protected abstract void requestData(int op);

    @Override
    public final void onRefresh() {
        reload();
    }

    @Override
    public final void onLoadMore() {
        requestData(4);
    }

    protected abstract String getListTitle();

    protected abstract BaseHolderAdapter createAdapter();

    /**
     * Clears the old rows before requesting, so stale data is not shown beside the new first page.
     * It also turns load-more back on in case an earlier page turned it off.
     */
    protected final void reload() {
        offset = 0;
        items.clear();
        adapter.notifyDataSetChanged();
        listView.setPullLoadEnable(true);
        requestData(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_list_layout);
        handler = new ZoneListHandler(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // Must exist before createAdapter and reload, since reload clears it and the adapter may
        // hold it.
        items = new ArrayList();
        adapter = createAdapter();
        listView.setAdapter(adapter);
        reload();
    }
}
