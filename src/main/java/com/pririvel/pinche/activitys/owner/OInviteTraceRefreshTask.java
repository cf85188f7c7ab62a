/*
 * Refreshes the invite trace list's adapter, reached through the poll callback's task and its
 * activity. It is wrapped in a Runnable so the refresh can be posted to the UI thread.
 */
package com.pririvel.pinche.activitys.owner;

final class OInviteTraceRefreshTask implements Runnable {
    final OInviteTracePollCallback callback;
    OInviteTraceRefreshTask(OInviteTracePollCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void run() {
        this.callback.task.activity.traceAdapter.notifyDataSetChanged();
    }
}
