/*
 * Click listener tied to OInviteInfoActivity whose onClick does nothing when the view is clicked.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

final class OInviteInfoEmptyClickListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoEmptyClickListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }

}
