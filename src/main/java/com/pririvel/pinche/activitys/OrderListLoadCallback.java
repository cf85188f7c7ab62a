package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callback.PairResultCallback;

final class OrderListLoadCallback implements PairResultCallback {

    final OrderListActivity activity;
    final int position;

    OrderListLoadCallback(OrderListActivity activity,  int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onLoaded(Object param1Object, Object orderListWrapper) {
        boolean success = (Boolean) param1Object;
        if (success) {
            if (activity.orders.items.size() > 0) {
                activity.loadPage(position);

            } else {
                activity.listView.setEmptyView(activity.emptyView);
            }
        }
    }
}
