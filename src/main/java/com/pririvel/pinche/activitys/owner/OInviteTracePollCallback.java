/*
 * Merges polled passenger states into the displayed trace list. The list is then refreshed on the
 * UI thread.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.entity.RideRecord;
import com.pririvel.pinche.model.RideInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OInviteTracePollCallback implements ResultCallback {

    final OInviteTracePollTask task;

    OInviteTracePollCallback(OInviteTracePollTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(Object first) {
        RideInfo rideInfo = (RideInfo) first;
        // A null refreshTimer is taken as a sign that polling has stopped, so late results are
        // dropped, as are null results.
        if (task.activity.refreshTimer == null || rideInfo == null) {
            return;
        }
        // Copy the polled state of each passenger onto the displayed list
        int count = rideInfo.items.size();
        for (int i = 0; i < count; i++) {

            if (task.activity.traceList == null) {
                return;
            }
            int len = task.activity.traceList.size();
            // Matches by userId across the whole list. Every displayed record with that id gets
            // the new state, and polled ids not found are ignored.
            for (int j = 0; j < len; j++) {
                if (((RideRecord) rideInfo.items.get(i)).userId == ((RideRecord) task.activity.traceList
                        .get(j)).userId) {
                    ((RideRecord) task.activity.traceList.get(j)).state = ((RideRecord) rideInfo.items
                            .get(i)).state;
                }
            }
        }
        // The states are written first. The view refresh is then posted through runOnUiThread, so
        // it runs on the main thread.
        task.activity.runOnUiThread(new OInviteTraceRefreshTask(this));
    }

}
