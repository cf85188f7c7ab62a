/*
 * Binds UserInfo to the same item_user_row layout that MasterListAdapter uses.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseListAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.UserInfo;

import java.util.List;

/**
 * NearbyActivity's rows: the user's name, sex and age, and how far away.
 */
final class NearbyAdapter extends BaseListAdapter {

	NearbyAdapter(NearbyActivity activity, List items) {
		init(activity, items);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_user_row;
	}

	@Override
	public View bindView(View convertView, ViewHolder holder, Object data) {
		// Sex 1 shows 男 and any other value shows 女. Distances under 1000 print as stored with 米.
		// From 1000 up they are divided by 1000.0 and printed to one decimal, so 1500 gives
		// "1.5公里" and 999 gives "999米".
		UserInfo user = (UserInfo) data;
		((TextView) holder.findView(convertView, R.id.user_row_name)).setText(user.name);
		((TextView) holder.findView(convertView, R.id.user_row_info)).setText(
				(user.sex == 1 ? "男" : "女") + " " + user.age + "岁");
		((TextView) holder.findView(convertView, R.id.user_row_extra)).setText(
				user.distance < 1000 ? user.distance + "米" : String.format("%.1f公里", user.distance / 1000.0));
		return convertView;
	}
}
