/*
 * Runs on the UI thread once the history load has finished and shows the loaded recent addresses
 * in the nearby list, with the clear-history footer added below them. A null or empty list adds
 * nothing, so the footer appears only when there is history.
 */
package com.pririvel.pinche.activitys;

final class AddrListUpdater
        implements Runnable {
    final AddrLoadThread thread;

    AddrListUpdater(AddrLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (thread.activity.recentAddrs != null && thread.activity.recentAddrs.size() > 0) {
            thread.activity.nearbyList.addFooterView(thread.activity.clearFooter);
            thread.activity.nearbyList.setAdapter(thread.activity.poiResultAdapter.init(thread.activity, thread.activity.recentAddrs));
        }
    }
}
