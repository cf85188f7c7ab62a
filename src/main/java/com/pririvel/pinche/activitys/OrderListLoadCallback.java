/*
 * Handles the outcome of an order list load for the given load type.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OrderListLoadCallback implements PairResultCallback {

    final OrderListActivity activity;
    final int loadType;

    OrderListLoadCallback(OrderListActivity activity,  int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public final void onResult(Object result, Object orderListWrapper) {
        // The first argument must be a Boolean success flag.
        boolean success = (Boolean) result;
        if (success) {
            // A successful load with items finishes that load type's handling; one with no items
            // shows the empty layout instead.
            if (activity.pageState.items.size() > 0) {
                activity.onLoadFinished(loadType);

            } else {
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        } else {
            // On failure only the pull-to-refresh indicator is stopped; items already shown
            // remain.
            activity.listView.stopRefresh();
        }
    }
}
