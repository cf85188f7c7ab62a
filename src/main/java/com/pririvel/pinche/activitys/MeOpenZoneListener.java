/*
 * Click handler that starts ZoneActivity from the held MeActivity, which is also the intent's
 * context; the clicked view is ignored.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class MeOpenZoneListener implements View.OnClickListener{
    final MeActivity activity;

    MeOpenZoneListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ZoneActivity.class);
        activity.startActivity(intent);
    }
}
