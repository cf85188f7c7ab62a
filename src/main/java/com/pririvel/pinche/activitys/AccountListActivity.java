/*
 * Lists the current user's account records in a pull-to-refresh list with load-more. A pull down
 * empties the shared ItemPage and loads with code 2, and a pull up keeps it and loads with code 3.
 * UserApi.listAccountRecords fills viewModel, and AccountListLoadCallback is built with that code,
 * which onLoadFinished uses to stop the matching spinner. The adapter holds viewModel.items
 * itself, so rows are changed in that list in place.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.model.ItemPage;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.RefreshLoadMoreListener;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

public class AccountListActivity extends BaseActivity implements RefreshLoadMoreListener {

    private RelativeLayout rootLayout;
    UCPullToRefreshListView listView;
    RelativeLayout emptyLayout;
    private TextView emptyText;

    private AccountListAdapter adapter;
    private int pageSize  = 10;
    private int pageIndex = 0;
    private int listType  = 0;
    /**
     * One object shared with UserApi.listAccountRecords: its page value and items list are read
     * and filled there, and the adapter shows the same items list.
     */
    ItemPage viewModel = new ItemPage();

    /**
     * The record type sent follows the role: 1 for owners, 2 for any other role. The what code is
     * not sent; it only goes to the callback.
     */
    private void loadList(int what) {
        if (AppConfig.role == UserRole.Owner) {
            listType = 1;
        } else {
            listType = 2;
        }

        UserApi.listAccountRecords(AppConfig.userId, listType, viewModel, new AccountListLoadCallback(this, what));
    }

    @Override
    protected final void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        listView = (UCPullToRefreshListView) findViewById(R.id.account_detail_list);

        titleText.setText("账目明细");

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout_common);
        emptyText = (TextView) findViewById(R.id.list_view_empty_2);
        emptyText.setText(getResources().getString(R.string.account_list_empty));
    }

    @Override
    protected final void initData() {
        rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_account_list_layout);
        super.onCreate(savedInstanceState);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        Log.e("AccountListActivity", "mViewModel.list SIEZE=" + viewModel.items.size());

        adapter = new AccountListAdapter(this, this, viewModel.items);
        listView.setAdapter(adapter);
        listView.startRefresh();
    }

    @Override
    public final void onRefresh() {// 下拉
        // Paging restarts at 0 and the old rows are dropped before the adapter is told, so the
        // list shows empty until the new page arrives.
        viewModel.page = 0;
        viewModel.items.clear();

        adapter.notifyDataSetChanged();
        viewModel.page = 0;
        viewModel.items.clear();

        // Load-more is switched back on, since an earlier load-more that found no further rows may
        // have switched it off.
        listView.setPullLoadEnable(true);

        loadList(2);
    }

    @Override
    public final void onLoadMore() {// 上拉
        loadList(3);
    }

    /**
     * Runs after a load; what is 2 for a refresh and 3 for a load-more, as loadList was called.
     * Any other value only updates the adapter and the page value.
     */
    protected final void onLoadFinished(int what) {
        adapter.notifyDataSetChanged();
        // page grows by 10 after every finished load, refresh or load-more: 0 after onRefresh, 10
        // once its load ends, 20 after the next load-more.
        viewModel.page += 10;

        if (2 == what) {
            listView.stopRefresh();
        } else if (3 == what) {
            listView.stopLoadMore();
            // When hasMore is true, pull-to-load stays on; when false, it is turned off.
            if (viewModel.hasMore) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

}
