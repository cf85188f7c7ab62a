package com.pririvel.pinche.activitys.owner;

/**
 * Refreshes the trace list adapter; meant to run on the UI thread.
 */
final class OInviteTraceRefreshTask implements Runnable {
    final OInviteTracePollCallback zoneActivity;
    OInviteTraceRefreshTask(OInviteTracePollCallback activity) {
        this.zoneActivity = activity;
    }
    @Override
    public final void run() {
        this.zoneActivity.task.activity.traceAdapter.notifyDataSetChanged();
    }
}
