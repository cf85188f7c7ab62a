/*
 * Avatar click handler that turns a tap into a Handler message with what 2 and arg1 set to the
 * holder's position. The message goes to the adapter's handler for the owning screen to act on.
 */
package com.pririvel.pinche.activitys;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.activitys.adapter.ViewHolder;

final class InviteListAvatarClickListener implements View.OnClickListener {
    final InviteListAdapter adapter;
    final ViewHolder holder;

    InviteListAvatarClickListener(InviteListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Message msg = this.adapter.handler.obtainMessage();
        msg.what = 2;
        // The position is read at click time, so it reflects the holder's value then, not at bind
        // time.
        msg.arg1 = holder.position;

        msg.sendToTarget();
    }
}
