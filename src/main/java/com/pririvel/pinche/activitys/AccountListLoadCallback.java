package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class AccountListLoadCallback
        implements PairResultCallback {
    final AccountListActivity activity;
    final int position;

    AccountListLoadCallback(AccountListActivity accountlistactivity, int i) {
        activity = accountlistactivity;
        position = i;
    }

    /**
     * Finishes the load when the first value is true, else only ends a running refresh. The
     * second value is ignored.
     */
    @Override
    public final void onResult(Object obj, Object obj1) {
        if (((Boolean) obj).booleanValue()) {
            // With records, the list reloads at the saved position. Otherwise the empty layout is
            // shown.
            if (activity.viewModel.items.size() > 0) {
                activity.onLoadFinished(position);
            } else {
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        } else {
            activity.listView.stopRefresh();
        }
    }
}
