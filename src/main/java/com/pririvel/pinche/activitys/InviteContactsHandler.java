/*
 * Handler for contact search results. Message 1 copies the index's latest search results into its
 * recent list and refreshes the adapter; other messages are ignored.
 */
package com.pririvel.pinche.activitys;

import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.model.ContactIndex;

final class InviteContactsHandler extends Handler {
    final InviteContactsActivity activity;

    InviteContactsHandler(InviteContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ContactIndex index = activity.contactIndex;
                // Cleared first, so the shown list holds only the new results with nothing
                // appended to old ones.
                index.recent.clear();
                index.recent.addAll(index.searchResults);
                activity.contactAdapter.notifyDataSetChanged();
            default:
        }
    }
}
