/*
 * Per-row invite action. On a tap it hides the button and marks the contact installed, so later
 * binds keep the button hidden. It then normalizes the mobile number and sends the invite for the
 * current user.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.InstallInfo;
import com.pririvel.pinche.utils.AppConfig;

final class InviteContactsInviteClickListener implements View.OnClickListener {
    final InviteContactsAdapter adapter;
    final InstallInfo item;

    InviteContactsInviteClickListener(InviteContactsAdapter adapter, InstallInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
        // Set before the request is sent, whatever the request's result turns out to be.
        this.item.installed = true;
        String phone = ApiCalls.normalizePhone(this.item.mobile);
        ApiCalls.inviteContact(AppConfig.userId, phone, new InviteResultCallback(this));
    }
}
