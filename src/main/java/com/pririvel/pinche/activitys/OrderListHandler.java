/*
 * Handles row-tap messages for the order list. For what 100 it opens OrderDetailsActivity for the
 * tapped order and expects a result back.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.entity.OrderDetail;

final class OrderListHandler extends Handler {

    final OrderListActivity activity;

    OrderListHandler(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 100) {
            int position = msg.arg1;
            Intent intent = new Intent(activity, OrderDetailsActivity.class);
            // arg1 indexes pageState.items, so the list must not have changed between the tap and
            // this message; the order id goes in the "orderID" extra.
            intent.putExtra("orderID", ((OrderDetail) activity.pageState.items.get(position)).orderId);
            // Request code 300 lets the list screen recognise the result when the details screen
            // finishes.
            activity.startActivityForResult(intent, 300);
        }
    }
}
