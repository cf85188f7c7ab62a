package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class AccountListLoadCallback
        implements PairResultCallback {
    final AccountListActivity activity;
    final int what;

    AccountListLoadCallback(AccountListActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    /**
     * Finishes the load when the first value is true, else only ends a running refresh. The
     * second value is ignored.
     */
    @Override
    public final void onResult(Object loaded, Object added) {
        if (((Boolean) loaded).booleanValue()) {
            // With records, the load of the saved kind (refresh or load-more) finishes. Otherwise
            // the empty layout is shown.
            if (activity.viewModel.items.size() > 0) {
                activity.onLoadFinished(what);
            } else {
                activity.listView.setEmptyView(activity.emptyLayout);
            }
        } else {
            activity.listView.stopRefresh();
        }
    }
}
