package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * PTraceActivity刷新行程回调函数
 */
final class RefreshCallback implements ResultCallback {
    final PTraceActivity activity;

    RefreshCallback(PTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        int status = ((Integer) result).intValue();

        // Any status other than 1 leaves the view and trace untouched.
        if (1 != status) {
            return;
        }

        // 将订单内用户数据赋值到静态变量，然后刷新界面和行程
        App.tripMembers = this.activity.traceData.items;

        // The order is kept: the state is handled first, then the trip info, route and map mode
        // are shown, and the owner's unread count last.
        this.activity.refreshState();
        this.activity.showTripInfo();
        this.activity.drawRoute();
        this.activity.updateLocationMode();
        this.activity.showOwnerUnread();
    }
}
