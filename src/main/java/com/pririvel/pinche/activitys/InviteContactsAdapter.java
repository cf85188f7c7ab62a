/*
 * List adapter for contact rows backed by InstallInfo items. Each row shows a name and a mobile
 * number, plus an invite button that is hidden for contacts already marked installed. Tapping that
 * button starts an invite through InviteContactsInviteClickListener.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.InstallInfo;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.style.ButtonType;

public final class InviteContactsAdapter extends BaseHolderAdapter {
    private Handler handler;

    public InviteContactsAdapter(Context context, List list, Handler handler) {
        // init receives the context and the list. Every item must be an InstallInfo, because
        // bindView casts each one.
        init(context, list);
        this.handler = handler;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.adapter_item_contacts;
    }

    @Override
    public final View bindView(View convertView, ViewHolder holder, Object item) {
        InstallInfo info = (InstallInfo) item;
        TextView nameText = (TextView) holder.findView(convertView, R.id.invite_contacts_list_name);
        TextView mobileText = (TextView) holder.findView(convertView, R.id.invite_contacts_list_mobile);
        Button inviteButton = (Button) holder.findView(convertView, R.id.invite_contacts_list_invite);
        ThemeManager.getStrategy().styleButton(inviteButton, ButtonType.Other);
        // Both branches set the visibility, because convertView can be a recycled row left in the
        // other state.
        if (info.installed) {
            // Invisible rather than gone, so the row keeps its layout space.
            inviteButton.setVisibility(View.INVISIBLE);
        } else {
            inviteButton.setVisibility(View.VISIBLE);
        }
        // name holds the contact's name as the phone book gives it.
        nameText.setText(info.name);
        mobileText.setText(info.mobile);
        // A new listener is attached on every bind, so a recycled row's button acts on the item it
        // now shows rather than the one it showed before.
        inviteButton.setOnClickListener(new InviteContactsInviteClickListener(this, info));
        return convertView;
    }
}
