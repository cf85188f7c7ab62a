/*
 * Pull-to-refresh listener for the invite list: a refresh reloads the invites, while load-more
 * does nothing.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.RefreshLoadMoreListener;

final class InviteListListener implements RefreshLoadMoreListener {
    final InviteListActivity activity;

    InviteListListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRefresh() {
        activity.loadInvites();
    }
}
