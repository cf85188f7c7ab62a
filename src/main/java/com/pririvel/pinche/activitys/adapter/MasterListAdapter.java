/*
 * Binds UserInfo to item_user_row, the layout NearbyAdapter also uses, but shows only name and
 * sex.
 */
package com.pririvel.pinche.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.UserInfo;

import java.util.List;

/**
 * PMasterActivity's rows: one contact each, name and role.
 */
public final class MasterListAdapter extends BaseListAdapter {

	public MasterListAdapter(Context context, List users) {
		init(context, users);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_user_row;
	}

	@Override
	public View bindView(View convertView, ViewHolder holder, Object data) {
		// Sex 1 shows 男 and any other value shows 女. The extra column is set to "" on every bind,
		// so rows show no distance.
		UserInfo user = (UserInfo) data;
		((TextView) holder.findView(convertView, R.id.user_row_name)).setText(user.name);
		((TextView) holder.findView(convertView, R.id.user_row_info)).setText(user.sex == 1 ? "男" : "女");
		((TextView) holder.findView(convertView, R.id.user_row_extra)).setText("");
		return convertView;
	}
}
