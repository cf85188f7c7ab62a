package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * Shows the contact notice only when it is non-empty.
 */
final class ContactsMatchCallback implements VoidCallback {
    final ContactLoadThread owner;

    ContactsMatchCallback(ContactLoadThread owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // The server has marked the contacts that use the app: rebind the rows.
        owner.activity.contactAdapter.notifyDataSetChanged();
        // Only an exact empty string hides the notice; a null notice goes on to setText.
        if ("".equals(owner.activity.contactIndex.notice)) {
            owner.activity.noticeText.setVisibility(View.GONE);
            return;
        }
        owner.activity.noticeText.setText(owner.activity.contactIndex.notice);
        owner.activity.noticeText.setVisibility(View.VISIBLE);
    }
}
