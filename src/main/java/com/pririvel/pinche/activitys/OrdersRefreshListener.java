package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.RefreshLoadMoreListener;

/**
 * Pulling LiveOrdersActivity's list down reloads it; it has no more pages to load.
 */
final class OrdersRefreshListener implements RefreshLoadMoreListener {
	final LiveOrdersActivity activity;

	OrdersRefreshListener(LiveOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadOrders();
	}

	/**
	 * Left empty; LiveOrdersActivity turns pull-up loading off, so only refresh is used.
	 */
	@Override
	public void onLoadMore() {
	}
}
