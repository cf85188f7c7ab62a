/*
 * Handles the nearby invite list result. On 1 with items, it replaces the activity's list,
 * recounts unread invites, sets the title to the item count and refreshes the adapter. On 1 with
 * no items, it shows the empty layout instead. On every code it stops the pull-refresh and
 * dismisses the progress dialog.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.model.OrderList;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

import java.util.List;

/**
 * 邀请列表加载回调
 */
final class NearbyInvitesCallback implements PairResultCallback {
    final InviteListActivity activity;

    NearbyInvitesCallback(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object code, Object data) {
        int resultCode = (Integer) code;
        OrderList orderList = (OrderList) data;

        if (1 == resultCode) {
            // The counter is reset to 0 before the recount, so it reflects only this response. For
            // example, three items with status 0 give 3, and an empty result leaves it at 0.
            AppConfig.unreadInviteCount = 0;

            if (orderList.items.size() > 0) {
                InviteListActivity.showListLayout(activity);

                // Clear and addAll refill the existing list instance rather than replacing it.
                activity.inviteList.clear();
                activity.inviteList.addAll(orderList.items);

                // 查询新邀单未读数
                for (InviteRequest r : (List<InviteRequest>) activity.inviteList) {
                    if (0 == r.status) {
                        AppConfig.unreadInviteCount++;
                    }
                }

                // The title shows the total item count, not the unread count.
                activity.titleView.setText(String.valueOf(orderList.items.size()));// 更新标题

                activity.inviteAdapter.notifyDataSetChanged();
            } else {
                // On an empty result, inviteList keeps its old entries and only the layout
                // switches.
                InviteListActivity.showEmptyLayout(activity);
            }
        }

        activity.inviteListView.stopRefresh();
        activity.dismissProgressDialog();
    }
}
