/*
 * Binds each Order to item_live_order. The route reads "start → end", the second line is the time
 * followed by the amount with 元, and the owner's name carries an online tag.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseListAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.model.Order;

import java.util.List;

/**
 * LiveOrdersActivity's rows: the route, the departure time and fare, and the owner with their online
 * status once the push client has told it.
 */
final class LiveOrdersAdapter extends BaseListAdapter {

	LiveOrdersAdapter(LiveOrdersActivity activity, List orders) {
		init(activity, orders);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_live_order;
	}

	@Override
	public View bindView(View convertView, ViewHolder holder, Object data) {
		Order order = (Order) data;
		((TextView) holder.findView(convertView, R.id.live_order_route)).setText(
				order.detail.start + " → " + order.detail.end);
		((TextView) holder.findView(convertView, R.id.live_order_time)).setText(
				order.detail.time + "  " + order.detail.amount + "元");
		// 1 gives "（在线）" and 0 gives "（离线）". Any other value adds nothing, so the row reads "车主："
		// plus the name alone.
		String status = order.onlineStatus == 1 ? "（在线）" : order.onlineStatus == 0 ? "（离线）" : "";
		((TextView) holder.findView(convertView, R.id.live_order_owner)).setText(
				"车主：" + order.owner.name + status);
		// Returns the view it was given after filling it in place.
		return convertView;
	}
}
