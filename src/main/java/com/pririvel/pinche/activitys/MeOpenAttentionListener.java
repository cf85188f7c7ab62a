/*
 * Click handler that starts AttentionActivity from the held MeActivity, which is also the intent's
 * context; the clicked view is not used.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class MeOpenAttentionListener implements View.OnClickListener{
    final MeActivity activity;

    MeOpenAttentionListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AttentionActivity.class);
        activity.startActivity(intent);
    }
}
