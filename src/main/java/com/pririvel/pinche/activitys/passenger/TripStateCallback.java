/*
 * Copies a fetched TripInfo's state and items into the activity's traceData, publishes those items
 * as App.tripMembers, then signals the VoidCallback. A null result skips all of this, including
 * the completion call, so the caller is not notified when no trip info arrives.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * PTraceActivity行程状态回调
 */
final class TripStateCallback implements PairResultCallback {
    final PTraceActivity activity;
    final VoidCallback callback;

    TripStateCallback(PTraceActivity activity, VoidCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object attached, Object result) {
        // The attached argument is ignored; only the second argument is read.
        TripInfo tripInfo = (TripInfo) result;

        if (null != tripInfo) {

            // 更新行程订单状态和订单内用户数据
            this.activity.traceData.state = tripInfo.state;
            this.activity.traceData.items = tripInfo.items;

            // 更新静态变量，设置订单内乘客列表
            App.tripMembers = this.activity.traceData.items;

            // 通知回调
            this.callback.onComplete();
        }
    }
}
