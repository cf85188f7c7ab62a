/*
 * Avatar tap handler for one order list row; it opens the user zone for the order it was built
 * with.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.entity.OrderDetail;

final class AvatarClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final OrderDetail order;

    AvatarClickListener(OrderListAdapter adapter, OrderDetail order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // The order is captured when the row is bound, so each avatar opens the order of its own
        // row.
        OrderListActivity.openUserZone(order);
    }
}
