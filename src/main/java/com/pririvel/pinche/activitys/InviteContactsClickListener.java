package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Forwards the click to the search field so both run the same search.
 */
final class InviteContactsClickListener implements View.OnClickListener {
    final InviteContactsActivity activity;

    InviteContactsClickListener(InviteContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchEdit.performClick();
    }
}
