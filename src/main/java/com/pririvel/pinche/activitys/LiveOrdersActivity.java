/*
 * Lists the user's car-pool orders that are still in progress, with pull-to-refresh and a dialog
 * of driver rules. Orders reload on every resume and when the handler gets either of two message
 * codes. After each load, the push client is asked for every order owner's online status. Each
 * answer is written into the matching orders before the list is redrawn.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseListAdapter;
import com.pririvel.pinche.api.OrderApi;
import com.pririvel.pinche.model.Order;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.handler.MessageHandler;
import com.pririvel.pinche.widget.UCPullToRefreshListView;
import com.pririvel.push.PushClient;
import com.pririvel.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class LiveOrdersActivity extends LegacyActivity {
	private RelativeLayout titleLayout;

	UCPullToRefreshListView listView;
	LinearLayout emptyLayout;

	List orders;
	BaseListAdapter adapter;
	PushClient pusher;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_order);

		// Both message codes lead to the same reload; all other messages are ignored.
		handler = new MessageHandler(message -> {
			switch (message.what) {
			case 65542:
			case 65552:
				loadOrders();
				break;
			default:
				break;
			}
		});
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new OrdersRefreshListener(this));
		rightLayout.setOnClickListener(view -> {
			/* 车主拼车须知 */
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.title = "车主拼车须知";
			builder.message = getString(R.string.driver_notice);
			// The confirm action does no extra work of its own.
			builder.confirmListener = v -> {
			};
			builder.confirmText = "好的";
			builder.create().show();
		});

		this.orders = new ArrayList();
		this.adapter = new LiveOrdersAdapter(this, orders);
		this.listView.setAdapter(adapter.bind(this, orders));

		// Dismissed in the loadOrders callback, which onResume starts right after creation.
		showProgress("获取进行中的拼车");
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadOrders();
	}

	/* 加载进行中的拼车，并查询各车主的状态 */
	void loadOrders() {
		OrderApi.loadLiveOrders((code, response) -> {
			if (1 == code.intValue()) {
				// When the result has no orders, only the empty layout is shown; the list contents
				// are not touched.
				if (response.orders.size() > 0) {
					emptyLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					orders.clear();
					orders.addAll(response.orders);
					pusher = PushManager.getClient();
					if (pusher != null) {
						for (Order order : (List<Order>) orders) {
							// One query goes out per order. Each answer is matched against every
							// order by owner id, so several orders from the same owner all get the
							// status. The adapter redraws once per match.
							pusher.queryStatus((userId, status) -> {
								for (Order item : (List<Order>) orders) {
									if (item.owner.userId == userId.longValue()) {
										item.onlineStatus = status;
										adapter.notifyDataSetChanged();
									}
								}
							}, Long.valueOf(order.owner.userId));
						}
					}
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
			// Runs whatever the result code, so the pull spinner and progress dialog always end.
			listView.stopRefresh();
			dismissProgress();
		});
	}

	@Override
	protected final void initViews() {
		this.titleLayout = (RelativeLayout) findViewById(R.id.title_reli);
		this.titleView = (TextView) findViewById(R.id.title);
		titleView.setText("进行中的拼车");
		this.listView = (UCPullToRefreshListView) findViewById(R.id.fragment_list_view_lv);
		this.emptyLayout = (LinearLayout) findViewById(R.id.order_empty);
		this.titleImage = (ImageView) findViewById(R.id.title_iv1);
		titleImage.setVisibility(View.VISIBLE);
		titleImage.setImageResource(R.drawable.ic_map);
		this.rightLayout = (RelativeLayout) findViewById(R.id.image_layout);
	}

	@Override
	protected final void applyTheme() {
		// Unlike the other screens, the theme color is read as a color value here and not set as a
		// background resource.
		this.titleLayout.setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getThemeColor()));
		this.rightLayout.setBackgroundResource(ThemeManager.getInstance().getButtonBackground());
	}
}
