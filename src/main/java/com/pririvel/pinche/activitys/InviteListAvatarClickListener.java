package com.pririvel.pinche.activitys;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.activitys.adapter.ViewHolder;

final class InviteListAvatarClickListener implements View.OnClickListener {
    final InviteListAdapter adapter;
    final ViewHolder item;

    InviteListAvatarClickListener(InviteListAdapter adapter, ViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Message msg = this.adapter.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = item.position;

        msg.sendToTarget();
    }
}
