/*
 * Handles the first load of the trace list. It closes the progress dialog, then keeps the returned
 * items and attaches a new adapter built over them.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OInviteTraceLoadCallback implements ResultCallback {

    final OInviteTraceActivity activity;

    OInviteTraceLoadCallback(OInviteTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object first) {
        RideInfo rideInfo = (RideInfo) first;
        activity.dismissProgressDialog();
        // A null result leaves traceList and traceAdapter unset, and the list stays empty.
        if (rideInfo != null) {
            activity.traceList = rideInfo.items;
            activity.traceAdapter = new OInviteTraceAdapter(activity,
                    activity, activity.traceList);
            activity.traceListView.setAdapter(activity.traceAdapter);
        }
    }

}
