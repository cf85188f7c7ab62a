/*
 * Row tap handler that posts message 100 to the adapter's handler, carrying the row position in
 * arg1; OrderListHandler reacts to what 100 by opening that order.
 */
package com.pririvel.pinche.activitys;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.activitys.adapter.ViewHolder;

final class OrderItemClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final ViewHolder holder;

    OrderItemClickListener(OrderListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Message msg = adapter.handler.obtainMessage();
        msg.what = 100;
        // The position is read from the holder when the tap happens, not captured when the
        // listener was created.
        msg.arg1 = holder.position;
        adapter.handler.sendMessage(msg);
    }
}
