package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Click handler with no state of its own. On the history footer it clears the history.
 */
final class AddrSelectClearHistoryClickListener implements View.OnClickListener {
    final AddrSelectActivity activity;

    AddrSelectClearHistoryClickListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static helper gets only the activity; the tapped view is not passed on.
        AddrSelectActivity.clearHistory(activity);
    }
}
