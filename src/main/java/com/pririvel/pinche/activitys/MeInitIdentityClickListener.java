/*
 * Opens InitIdentityActivity from the profile screen with the isInit extra set to false.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class MeInitIdentityClickListener implements View.OnClickListener {
    final MeActivity activity;

    MeInitIdentityClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, InitIdentityActivity.class);
        intent.putExtra("isInit", false);
        activity.startActivity(intent);
    }
}
