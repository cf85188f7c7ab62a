/*
 * Passes the InitRoleActivity given at construction to a static method on that class; the tapped
 * view is ignored.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Picks the owner role through InitRoleActivity.selectOwner.
 */
final class RoleOwnerClickListener implements View.OnClickListener {
    final InitRoleActivity activity;

    RoleOwnerClickListener(InitRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InitRoleActivity.selectOwner(activity);
    }
}
