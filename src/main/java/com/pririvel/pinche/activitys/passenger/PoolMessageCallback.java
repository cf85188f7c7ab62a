package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.App;
import com.pririvel.pinche.model.TripInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.message.MessageItem;

/**
 * After a push about the pool: the polled snapshot (B.0.2) updates the trace's state and members,
 * then the screen re-checks the state, as a timer poll does.
 */
final class PoolMessageCallback implements PairResultCallback {
    final PTraceActivity activity;
    final MessageItem message;

    PoolMessageCallback(PTraceActivity activity, MessageItem message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onResult(Object status, Object result) {
        TripInfo tripInfo = (TripInfo) result;
        // status is unboxed first, so a null status throws even when result is null.
        if (1 == ((Integer) status).intValue() && tripInfo != null) {
            this.activity.traceData.state = tripInfo.state;
            this.activity.traceData.items = tripInfo.items;
            // The static member list and the trace share one list object, not a copy.
            App.tripMembers = this.activity.traceData.items;
            this.activity.refreshState();
        }
    }
}
