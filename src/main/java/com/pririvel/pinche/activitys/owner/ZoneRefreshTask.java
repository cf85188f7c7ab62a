package com.pririvel.pinche.activitys.owner;

/**
 * Refreshes the trace list adapter; meant to run on the UI thread.
 */
final class ZoneRefreshTask implements Runnable {
    final OInviteTracePollCallback zoneActivity;
    ZoneRefreshTask(OInviteTracePollCallback activity) {
        this.zoneActivity = activity;
    }
    @Override
    public final void run() {
        this.zoneActivity.task.activity.traceAdapter.notifyDataSetChanged();
    }
}
