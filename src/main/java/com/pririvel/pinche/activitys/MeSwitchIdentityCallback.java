/*
 * Handles the server's reply to a role switch, first dismissing the progress dialog whatever the
 * code. On 1 it stores and saves the new role, then opens either InitCarActivity or HomeActivity
 * and finishes the profile screen. Other codes only show a toast.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * 身份切换回调
 *
 */
final class MeSwitchIdentityCallback implements ResultCallback {

    final MeSwitchIdentityClickListener owner;
    /**
     * The UserRole value being switched to, as chosen by the click listener.
     */
    final int identity;

    MeSwitchIdentityCallback(MeSwitchIdentityClickListener owner, int identity) {
        this.owner = owner;
        this.identity = identity;
    }

    @Override
    public final void onResult(Object result) {
        int resultCode = (Integer) result;
        owner.activity.dismissProgressDialog();

        if (resultCode == 1) {
            // The role is changed locally only after the server returns 1.
            AppConfig.role = this.identity;

            try {
                AppConfig.saveToPrefs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // An Owner with isCared false goes to car setup first, with backToPassenger set to
            // true. Every other case goes straight to HomeActivity.
            if (!AppConfig.isCared && AppConfig.role == UserRole.Owner) {
                Intent intent = new Intent(App.instance,
                        InitCarActivity.class);
                intent.putExtra("backToPassenger", true);
                owner.activity.startActivity(intent);
            } else {
                owner.activity.startActivity(new Intent(owner.activity, HomeActivity.class));
            }

            // The profile screen is finished on either branch.
            ActivityStack.getInstance().finishActivity(owner.activity);
        } else if (resultCode >= 0) {
            ToastUtils.show(App.instance, "");
        } else if (-1 == resultCode) {
            ToastUtils.show(App.instance, "");
        }

    }

}
