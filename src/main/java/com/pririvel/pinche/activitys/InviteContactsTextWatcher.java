/*
 * Reruns the contact search on every text change, passing the activity's handler so the results
 * come back as a handler message.
 */
package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class InviteContactsTextWatcher implements TextWatcher {
    final InviteContactsActivity activity;

    InviteContactsTextWatcher(InviteContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or null text is searched as an empty string, so search is never given null.
        if (TextUtils.isEmpty(s)) {
            activity.contactIndex.search(activity.handler, "");
        } else {
            activity.contactIndex.search(activity.handler, s.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
