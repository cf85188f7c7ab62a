/*
 * Lists the users the current user follows, paged through ApiCalls.fetchUserPage from the
 * inherited offset, and lets any row be unfollowed. Rows use the expandable adapter, whose open
 * row is collapsed when the list scrolls and before each unfollow request, and the removal
 * callback is given the row's position.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ExpandableItemAdapter;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;

public class AttentionActivity extends SimpleListActivity {
		
	@Override
	protected final void onRequestComplete(int position) {
		((ExpandableItemAdapter) this.adapter).collapseExpanded();
		// The position is read from items after the open row is collapsed; the same position goes
		// to the callback so it can act on that row.
		UserInfo user = (UserInfo) items.get(position);
		ApiCalls.unfollow(AppConfig.userId, user.userId,
				new AttentionRemoveCallback(this, position));
	}

	@Override
	public final void requestData(final int action) {
		ApiCalls.fetchUserPage(AppConfig.userId, this.offset, 
				new AttentionLoadCallback(this, action));
	}
	
	@Override
	protected final BaseHolderAdapter createAdapter() {
		// The list view carries the label "取消关注" as its tag and is handed to the adapter with it.
		this.listView.setTag("取消关注");
		return new ExpandableItemAdapter(this, this.items, this.handler, this.listView);
	}

	@Override
	protected final String getListTitle() {
		return this.getString(R.string.title_my_follows);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 500 returning RESULT_OK with a true "refresh" extra reloads the list; every
		// other result is dropped.
		if (500 != requestCode 
				|| Activity.RESULT_OK != resultCode){
			return;
		}
		if (data.getBooleanExtra("refresh", false)){
			this.reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.listView.setOnScrollListener(new CollapseOnScrollListener(adapter));
		emptyText.setText(this.getResources().getString(R.string.tv_empty_follows));
	}
}
