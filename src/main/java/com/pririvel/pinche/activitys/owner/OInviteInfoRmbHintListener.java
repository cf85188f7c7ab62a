/*
 * Opens RmbHintActivity when clicked, using an explicit intent with no extras.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.RmbHintActivity;

final class OInviteInfoRmbHintListener implements View.OnClickListener {

    final OInviteInfoActivity activity;

    OInviteInfoRmbHintListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, RmbHintActivity.class));
    }

}
