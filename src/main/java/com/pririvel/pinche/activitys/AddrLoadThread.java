/*
 * Reads the search history off the main thread and stores it in the activity's recentAddrs.
 * Showing that list touches views, so the work is posted to the UI thread as an AddrListUpdater.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.database.SearchHistoryDao;

final class AddrLoadThread extends Thread {
    final AddrSelectActivity activity;

    AddrLoadThread(AddrSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.recentAddrs = SearchHistoryDao.loadHistory();
        activity.runOnUiThread(new AddrListUpdater(this));
    }
}
