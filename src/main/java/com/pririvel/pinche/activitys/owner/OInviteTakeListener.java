/*
 * Sends a take-invite request for the current user and the activity's invite when clicked. The
 * result goes to OInviteTakeCallback.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OInviteTakeListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteTakeListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The loading dialog is shown before the request. OInviteTakeCallback dismisses it on
        // every result.
        activity.showDefaultLoading();
        RideApi.takeRequest(AppConfig.userId, activity.inviteId,
                new OInviteTakeCallback(this));

    }

}
