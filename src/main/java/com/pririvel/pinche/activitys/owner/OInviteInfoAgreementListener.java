/*
 * Opens the ride agreement page when clicked, by starting WebActivity with the agreement page's
 * address passed in the "loadurl" extra.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.WebActivity;

final class OInviteInfoAgreementListener implements View.OnClickListener {
    final OInviteInfoActivity activity;

    OInviteInfoAgreementListener(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, WebActivity.class);
        i.putExtra("loadurl", "http://api.service.example/docs/agreement.jsp");
        activity.startActivity(i);
    }

}
