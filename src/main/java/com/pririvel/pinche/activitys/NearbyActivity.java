/*
 * Shows users near the current location in a pull-to-refresh list and opens a user's profile on
 * tap. loadNearby sends sortType and the stored coordinates to UserApi.getNearbyUsers and refills
 * the shared items list that the adapter displays. A popup from the title bar changes sortType and
 * reloads the list. onResume reloads when AppConfig.nearbyRefresh is set and hooks the
 * NoticeCenter count badge, which onStop unhooks.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.notice.NoticeCenter;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseListAdapter;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppUtils;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ride.RideStrategyFactory;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyActivity extends LegacyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearbyactivity);
		AppUtils.setCurrentPage(this, 3);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new NearbyRefreshListener(this));
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// 第0项是下拉刷新头
			if (position > 0) {
				// List position n maps to items[n - 1].
				UserInfo user = (UserInfo) items.get(position - 1);
				Intent intent = new Intent(NearbyActivity.this, OtherInfoActivity.class);
				intent.putExtra("userID", user.userId);
				intent.putExtra("userName", user.name);
				startActivity(intent);
			}
		});
		// The popup is built on the first tap and reused afterwards; a tap while it is showing
		// closes it instead.
		titleBar.setOnClickListener(v -> {
			if (popupWindow == null) {
				View menuView = getLayoutInflater().inflate(R.layout.item_pop_pinvite, null);
				popupWindow = new PopupWindow(menuView, DensityUtil.dipToPx(100.0F), DensityUtil.dipToPx(130.0F));
				TextView allOption = (TextView) menuView.findViewById(R.integer.nearby_sort_first);
				TextView maleOption = (TextView) menuView.findViewById(R.integer.nearby_sort_second);
				TextView femaleOption = (TextView) menuView.findViewById(R.integer.nearby_sort_third);
				// The three options set sortType to 2, 1 and 0, then each dismisses the popup,
				// reloads and scrolls back to the top.
				allOption.setOnClickListener(option -> {
					sortType = 2;
					popupWindow.dismiss();
					showLoading("");
					loadNearby();
					listView.setSelection(0);
				});
				maleOption.setOnClickListener(option -> {
					sortType = 1;
					popupWindow.dismiss();
					showLoading("");
					loadNearby();
					listView.setSelection(0);
				});
				femaleOption.setOnClickListener(option -> {
					sortType = 0;
					popupWindow.dismiss();
					showLoading("");
					loadNearby();
					listView.setSelection(0);
				});
			} else if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				return;
			}
			popupWindow.showAtLocation(rootLayout, Gravity.RIGHT | Gravity.TOP, DensityUtil.dipToPx(6.0F),
					DensityUtil.dipToPx(75.0F));
		});
		emptyImage.setImageResource(R.drawable.no_nearby_hint);
		emptyText.setText("真遗憾！\n您的附近还没有任何"+RideStrategyFactory.getStrategy().getOppositeRole());
		items = new ArrayList<>();
		adapter = new NearbyAdapter(this, items);
		listView.setAdapter(adapter.attach(this, items));
		showLoading(RideStrategyFactory.getStrategy().getOppositeRole());

		// When both cached coordinates are non-zero, the list loads at once from them while a
		// fresh fix updates the fields for later loads; otherwise the first load waits for the
		// location callback.
		if (0.0D != latitude && 0.0D != longitude) {
			LocationHolder.requestLocation(() -> {
				latitude = LocationHolder.latitude;
				longitude = LocationHolder.longitude;
			});
			loadNearby();
		} else {
			LocationHolder.requestLocation(() -> {
				latitude = LocationHolder.latitude;
				longitude = LocationHolder.longitude;
				loadNearby();
			});
		}
	}

	/* ------var------- */
	int sortType = 2;
	/**
	 * Seeded from LocationHolder when the activity is created; onCreate treats 0.0 in either field
	 * as not yet known.
	 */
	double latitude = LocationHolder.latitude;
	double longitude = LocationHolder.longitude;
	List items;
	BaseListAdapter adapter;
	PopupWindow popupWindow;

	final void loadNearby() {
		// The callback stops the refresh spinner and the loading dialog whatever the code; only
		// code 1 changes what is shown.
		UserApi.getNearbyUsers(sortType, latitude, longitude, (code, list) -> {
			listView.stopRefresh();
			dismissLoading();
			if (1 == code.intValue()) {
				if (list.size() > 0) {
					emptyView.setVisibility(View.GONE);
					items.clear();
					items.addAll(list);
					adapter.notifyDataSetChanged();
				} else {
					// An empty result shows the empty view but leaves the previous items in the
					// list.
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/* ------life cycle------- */

	@Override
	protected void onResume() {
		super.onResume();
		NoticeCenter.setCountListener(count -> {
			countText.setText(String.valueOf(count));
			// A count above zero shows the badge; otherwise it is hidden but keeps its layout
			// space.
			countText.setVisibility(count.intValue() > 0 ? View.VISIBLE : View.INVISIBLE);
		});
		if (AppConfig.nearbyRefresh) {
			// The flag is cleared before reloading, so one request from elsewhere causes one
			// reload.
			AppConfig.nearbyRefresh = false;
			loadNearby();
			listView.setSelection(0);
		}
	}

	/**
	 * Clearing the count listener stops callbacks from touching this screen's views while it is
	 * not visible.
	 */
	@Override
	public void onStop() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		dismissLoading();
		NoticeCenter.setCountListener(null);
		super.onStop();
	}

	/* ------view------- */

	RelativeLayout rootLayout;
	private ImageView hintIcon;
	UCPullToRefreshListView listView;
	View emptyView;
	private TextView emptyText;
	private ImageView emptyImage;
	TextView countText;
	RelativeLayout filterBar;

	@Override
	protected final void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(RideStrategyFactory.getStrategy().getOppositeRole());
		hintIcon = (ImageView) findViewById(R.id.hintIcon);
		listView = (UCPullToRefreshListView) this
				.findViewById(R.id.pullToRefreshListView1);
		emptyView = (View) this.findViewById(R.id.emptyView);
		emptyText = (TextView) this.findViewById(R.id.textView);
		emptyImage = (ImageView) this.findViewById(R.id.imageView);
		countText = (TextView) this.findViewById(R.id.countText);
		emptyView.setVisibility(View.GONE);
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);

		titleIcon = (ImageView) findViewById(R.id.titleIcon);
		titleIcon.setImageResource(R.drawable.background_weather_sunshine);
		titleIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Also hides the filter bar, and shows hintIcon only while AppUtils.isInfoComplete is false.
	 */
	@Override
	protected final void applyTheme() {
		rootLayout.setBackgroundResource(ThemeManager.getInstance().getBackgroundRes());
		titleBar.setBackgroundResource(ThemeManager.getInstance().getTitleBarRes());
		filterBar = (RelativeLayout) findViewById(R.id.filterBar);
		filterBar.setVisibility(View.GONE);
		hintIcon.setVisibility(AppUtils.isInfoComplete()?View.GONE:View.VISIBLE);
	}

}
