/*
 * Click handler that starts InviteContactsActivity. The held MeActivity is both the intent's
 * context and the one that launches it; the view is ignored.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class MeOpenInviteContactsListener implements View.OnClickListener{
    final MeActivity activity;

    MeOpenInviteContactsListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, InviteContactsActivity.class);
        activity.startActivity(intent);
    }

}
