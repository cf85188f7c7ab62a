package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OrderListLoadCallback implements PairResultCallback {

    final OrderListActivity activity;
    final int position;

    OrderListLoadCallback(OrderListActivity activity,  int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object param1Object, Object orderListWrapper) {
        boolean success = (Boolean) param1Object;
        if (success) {
            if (activity.pageState.items.size() > 0) {
                activity.onLoadFinished(position);

            } else {
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        } else {
            activity.listView.stopRefresh();
        }
    }
}
