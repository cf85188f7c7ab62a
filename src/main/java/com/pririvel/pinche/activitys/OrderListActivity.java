/*
 * Shows the current user's orders in a pull-to-refresh list that loads more pages as the user
 * scrolls. onCreate wires the list and builds the adapter over pageState.items, then starts a
 * refresh. onRefresh clears the shared pageState and requests load type 2, and onLoadMore requests
 * type 3. The callback built in requestOrders gets that type, and onLoadFinished redraws the list,
 * advances pageState.page by 10 and stops the matching list indicator. openUserZone uses the
 * static context set in onCreate to open the zone page of the order's other party.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.OrderDetail;
import com.pririvel.pinche.model.TotalList;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.RefreshLoadMoreListener;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

public class OrderListActivity extends BaseActivity implements RefreshLoadMoreListener {
    private OrderListAdapter adapter;
    private RelativeLayout rootLayout;
    UCPullToRefreshListView listView;
    /**
     * Paging state shared with the order request: page is sent as the position of the next page,
     * items backs the adapter, and hasMore decides whether load-more stays enabled.
     */
    TotalList pageState = new TotalList();
    RelativeLayout emptyLayout;
    private TextView emptyHintText;
    /**
     * Set to the most recently created instance in onCreate; openUserZone launches its intent from
     * it.
     */
    static Context context;

    // Opens the zone page of the other party of the order, depending on the current role
    static void openUserZone(OrderDetail order) {
        // Zone type 2 makes ZoneActivity load the given userID, hide the post button and hint,
        // show the follow button and use name as its title. An owner sees the passenger and anyone
        // else sees the owner.
        Intent intent;
        if(AppConfig.role == UserRole.Owner) {
            intent = new Intent(context, ZoneActivity.class);
            intent.putExtra("zone", 2);
            intent.putExtra("userID", order.passenger.userId);
            intent.putExtra("name", order.passenger.name);
        } else {
            intent = new Intent(context, ZoneActivity.class);
            intent.putExtra("zone", 2);
            intent.putExtra("userID", order.owner.userId);
            intent.putExtra("name", order.owner.name);
        }
        context.startActivity(intent);
    }

    private void requestOrders(int loadType) {
        // The load type travels inside the callback so that onLoadFinished can tell a refresh from
        // a load-more.
        UserApi.listRoleOrders(AppConfig.userId, pageState, new OrderListLoadCallback(this, loadType));
    }

    protected final void onLoadFinished(int loadType) {
        adapter.notifyDataSetChanged();
        // page grows by 10 after every finished load, so after a refresh and two loads-more it is
        // 30.
        pageState.page += 10;
        // Type 2 comes from onRefresh and type 3 from onLoadMore; any other type only redraws and
        // advances the page.
        if(2 == loadType) {
            listView.stopRefresh();
        } else if(3 == loadType) {
            listView.stopLoadMore();
            // Load-more stays on only while the last response reported more data. A refresh leaves
            // it alone because onRefresh has already turned it on again.
            if(pageState.hasMore) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    protected final void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.plain_root_layout);
        titleText = (TextView) findViewById(R.id.plain_title_text);
        listView = (UCPullToRefreshListView) findViewById(R.id.plain_list_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_message_empty_id);
        emptyHintText = (TextView) findViewById(R.id.list_empty_hint);
        emptyHintText.setText(getResources().getString(R.string.order_empty_hint));
        titleText.setText(getResources().getString(R.string.order_title));
    }

    @Override
    protected final void initData() {
        rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    @Override
    public final void onRefresh() {
        // Resets the position and the items before redrawing, so the list shows empty until the
        // first page comes back.
        pageState.page = 0;
        pageState.items.clear();
        adapter.notifyDataSetChanged();
        pageState.page = 0;
        pageState.items.clear();
        // Turns load-more back on, since an earlier end of list may have turned it off.
        listView.setPullLoadEnable(true);
        requestOrders(2);
    }

    @Override
    public final void onLoadMore() {
        requestOrders(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 300 that carries refresh=true reloads the list; any
        // other result is ignored.
        if(300 == requestCode && RESULT_OK == resultCode && data.getBooleanExtra("refresh", false)) {
            listView.startRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.order_list_layout);
        super.onCreate(savedInstanceState);
        // openUserZone depends on this assignment.
        context = this;
        handler = new OrderListHandler(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // The listener is set before startRefresh below, so the first refresh reaches onRefresh in
        // this class.
        listView.setXListViewListener(this);
        // The adapter is built over pageState.items itself, so items added during a load appear
        // once notifyDataSetChanged runs.
        adapter = new OrderListAdapter(this, pageState.items, handler);
        listView.setAdapter(adapter);
        listView.startRefresh();
    }
}
