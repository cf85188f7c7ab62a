/*
 * Lists the users the current user has blocked, loaded page by page from the inherited offset, and
 * lets any row be unblocked. It follows the same flow as the follow list but with the block-list
 * API calls, its own tag label, and an empty-list message chosen by the user's role.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ExpandableItemAdapter;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

public class BlacklistActivity extends SimpleListActivity {
	TextView emptyView;

	@Override
	protected final void onRequestComplete(int position) {
		((ExpandableItemAdapter) this.adapter).collapseExpanded();
		UserInfo user = (UserInfo) items.get(position);
		ApiCalls.unblock(AppConfig.userId, user.userId,
				new BlacklistRemoveCallback(this, position));
	}

	@Override
	public final void requestData(int action) {
		ApiCalls.fetchBlockedList(AppConfig.userId, this.offset,
				new BlacklistLoadCallback(this, action));
	}
	
	@Override
	protected final BaseHolderAdapter createAdapter() {
		// The list view carries the unblock label as its tag and is handed to the adapter with it.
		this.listView.setTag("取消拉黑");
		return new ExpandableItemAdapter(this, this.items, this.handler, this.listView);
	}

	@Override
	protected final String getListTitle() {
		return this.getString(R.string.title_my_blacklist);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyView = (TextView) this.findViewById(R.id.tv_empty);
		// The empty view is made visible as soon as the screen is created.
		emptyView.setVisibility(View.VISIBLE);
		this.listView.setOnScrollListener(new CollapseOnScrollListener(adapter));
		// An owner sees "no blocked passengers"; every other role sees "no blocked car owners".
		if (AppConfig.role == UserRole.Owner){
			emptyText.setText("没有被拉黑的乘客");
		} else{
			emptyText.setText("没有被拉黑的车主");
		}
	}
}
