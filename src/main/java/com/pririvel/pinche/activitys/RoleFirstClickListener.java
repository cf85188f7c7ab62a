package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Handles the first role choice through access$600.
 */
final class RoleFirstClickListener implements View.OnClickListener {
    final InitRoleActivity activity;

    RoleFirstClickListener(InitRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InitRoleActivity.selectPassenger(activity);
    }
}
