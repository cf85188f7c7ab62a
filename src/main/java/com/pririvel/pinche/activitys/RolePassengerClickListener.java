/*
 * Keeps the InitRoleActivity it was built with and hands it to that class's static passenger
 * routine on every tap.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Picks the passenger role through InitRoleActivity.selectPassenger.
 */
final class RolePassengerClickListener implements View.OnClickListener {
    final InitRoleActivity activity;

    RolePassengerClickListener(InitRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InitRoleActivity.selectPassenger(activity);
    }
}
