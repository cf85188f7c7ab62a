package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Handles the second role choice through access$700.
 */
final class RoleSecondClickListener implements View.OnClickListener {
    final InitRoleActivity activity;

    RoleSecondClickListener(InitRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InitRoleActivity.selectOwner(activity);
    }
}
