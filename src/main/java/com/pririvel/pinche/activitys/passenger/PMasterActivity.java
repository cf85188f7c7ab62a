/*
 * Lists the user's contacts in a pull-to-refresh list that works in one of two modes, chosen by
 * the "isContacts" intent extra. In pick mode, tapping a row or the bottom cancel bar returns
 * result code 1 with "masterID" and "master" extras and finishes the screen. In contacts mode,
 * tapping a row opens OtherInfoActivity, and a RESULT_OK reply reloads the list. Loading runs
 * requestData, then onRefresh, then ContactListLoader, whose callback onContactsLoaded fills the
 * list or shows the empty view.
 */
package com.pririvel.pinche.activitys.passenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.OtherInfoActivity;
import com.pririvel.pinche.activitys.SimpleListActivity;
import com.pririvel.pinche.activitys.adapter.BaseListAdapter;
import com.pririvel.pinche.activitys.adapter.MasterListAdapter;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.task.ContactListLoader;
import com.pririvel.pinche.utils.ThemeManager;

import java.util.List;

public class PMasterActivity extends SimpleListActivity {

	private boolean isContacts;
	/** The tip above the list (tv_shared), the bottom button and the empty list's picture. */
	TextView tipView;
	RelativeLayout cancelLayout;
	ImageView emptyImage;
	boolean isRefreshing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tipView = (TextView) findViewById(R.id.tv_shared);
		emptyImage = (ImageView) findViewById(R.id.list_empty_image);
		// Row 0 of the list is its pull-to-refresh header.
		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position - 1));
		((TextView) findViewById(R.id.tv_shared)).setVisibility(View.VISIBLE);
		// A missing extra defaults to false, so a plain intent opens pick mode.
		isContacts = getIntent().getBooleanExtra("isContacts", false);
		if (!isContacts) {
			this.emptyText.setText("没有可指定的联系人");
			this.tipView.setVisibility(View.VISIBLE);
			this.tipView.setText("指定以下联系人中的一位车主接单：");
			this.tipView.setGravity(Gravity.CENTER_VERTICAL);
			this.tipView.setTextColor(this.getResources().getColor(R.color.gray_font_color));
			
			cancelLayout = (RelativeLayout) this.findViewById(R.id.cancel_layout);
			cancelLayout.setBackgroundResource(ThemeManager.getInstance().getThemeBackground());
			TextView tv = (TextView) this.findViewById(R.id.cancel_text);
			tv.setText("取消指定");
			tv.setVisibility(View.VISIBLE);
			
			cancelLayout.setOnClickListener(v -> cancelAssign());
		} else {
			this.emptyText.setText("您还没有任何联系人");
		}
		emptyImage.setImageResource(R.drawable.image_empty);
		
		isRefreshing = true;
		// Paging stays off because every load brings the whole contact list, and onLoadMore does
		// nothing.
		listView.setPullLoadEnable(false);
		this.showLoading("正在获取联系人...");
	}

	
	/**
	 * The position arrives already reduced by one for the header, so tapping list row 1 reads
	 * items.get(0).
	 */
	protected final void onItemClick(int position) {
		UserInfo user = (UserInfo) items.get(position);
		if (!isContacts) {
			Intent intent = new Intent();
			intent.putExtra("masterID", user.userId);
			intent.putExtra("master", user.name);
			// The result code is 1, not RESULT_OK, so the caller must match 1.
			this.setResult(1, intent);
			ActivityStack.getInstance().finishActivity(PMasterActivity.this);
		} else {
			Intent intent = new Intent(PMasterActivity.this, OtherInfoActivity.class);
			intent.putExtra("userID", user.userId);
			intent.putExtra("userName", user.name);
			startActivityForResult(intent, 1029);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only an OK reply to request 1029 reloads the list, since the profile screen may have
		// changed the contact list.
		if (resultCode == Activity.RESULT_OK && requestCode == 1029) {
			this.reload();
		}
	}

	
	protected final String getTitleText() {
		return isContacts ? "联系人" : "指定车主";
	}

	@Override
	protected final String getListTitle() {
		return getTitleText();
	}

	@Override
	protected final void requestData(int op) {
		onRefresh(op);
	}

	@Override
	protected final void onRequestComplete(int requestType) {
	}


	@Override
	protected final BaseListAdapter createAdapter() {
		this.listView.setTag("取消");
		return new MasterListAdapter(PMasterActivity.this, items);
	}


	protected final void onLoadMore(int page) {
	}


	public final void onRefresh(int id) {
		isRefreshing = true;
		listView.setPullLoadEnable(false);
		// The callback captures id so that onContactsLoaded can pass it on to appendItems.
		ContactListLoader.execute((code, list) -> onContactsLoaded(id, code, list));
	}

	// 取消指定车主：返回空的车主信息
	private void cancelAssign() {
		Intent intent = new Intent();
		// This uses the same result code as a normal pick, so the caller can only tell a cancel by
		// the 0L id.
		intent.putExtra("masterID", 0L);
		intent.putExtra("master", "");
		this.setResult(1, intent);
		ActivityStack.getInstance().finishActivity(PMasterActivity.this);
	}

	private void onContactsLoaded(int id, Integer code, List list) {
		this.dismissProgressDialog();
		this.listView.stopRefresh();
		// Any code other than 1 leaves the list unchanged and shows no message. An empty result
		// hides the tip with INVISIBLE, which keeps its space in the layout.
		if (1 == code.intValue()) {
			if (list.size() > 0) {
				this.appendItems(list, id);
			} else {
				this.listView.setEmptyView(this.emptyLayout);
				this.tipView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
