/*
 * Shows the notice message list with pull-to-refresh and load-more. refresh resets the shared page
 * object and loads with action 2, and onLoadFinished then updates the adapter, advances the page
 * counter and ends the list's refresh or load-more state. After a refresh it also records the
 * newest message id seen so far.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.TripItemAdapter;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.model.CountedItemPage;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.widget.UCPullToRefreshListView;

public class BroadcastActivity extends BaseActivity {

	private RelativeLayout titleLayout;
	UCPullToRefreshListView listView;
	private TripItemAdapter messageAdapter;
	/**
	 * The adapter is given messageData.items itself, so this list is cleared in place rather than
	 * replaced.
	 */
	private CountedItemPage messageData = new CountedItemPage();

	final void refresh() {
		// Setting total to 0 and emptying the items restarts paging from the beginning, and
		// load-more is switched back on in case the last page had turned it off.
		messageData.total = 0;
		messageData.items.clear();
		listView.setPullLoadEnable(true);
		loadPage(2);
	}

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleText = (TextView) this.findViewById(R.id.title_text);
		listView = (UCPullToRefreshListView) this.findViewById(R.id.message_list);
		titleText.setText("消息中心");
		titleLayout.setBackgroundResource(R.drawable.title_inbox);
	}

	public final void loadPage(final int action) {
		// messageData itself is passed along with the role value minus one.
		ApiCalls.fetchNotices(AppConfig.userId, 
				AppConfig.role - 1, messageData, new BroadcastLoadCallback(this, action));
	}

	@Override
	protected final void initData() {
		titleLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
	}

	// action 2 is a refresh, 3 loads the next page
	protected final void onLoadFinished(final int action) {
		messageAdapter.notifyDataSetChanged();
		// total grows by 10 for each finished load, whatever number of items arrived; after a
		// refresh and two more pages it is 30.
		messageData.total += 10;
		if (2 == action) {
			if (messageData.items.size() > 0) {
				// Item 0 is taken as the newest message: if its id is above the stored maxId, for
				// example 42 over 40, maxId becomes 42 and is saved as the session string "maxID".
				// A failed save is only printed, and the value in memory stays updated.
				long topId = ((NoticeMessage) messageData.items.get(0)).messageId;
				if (topId > AppConfig.maxId) {
					AppConfig.maxId = topId;
					try {
						AppConfig.putSessionString("maxID", String.valueOf(topId));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			listView.stopRefresh();
		} else if (3 == action) {
			listView.stopLoadMore();
			// Load-more stays on only while the page object reports more data.
			if (messageData.hasMore) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_broadcast);
		super.onCreate(savedInstanceState);
		// The handler is replaced before the adapter is built, so the adapter receives this
		// screen's image handler.
		this.handler = new BroadcastImageHandler(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		messageAdapter = new TripItemAdapter(this, messageData.items,handler);
		listView.setAdapter(messageAdapter);
		listView.setXListViewListener(new BroadcastListListener(this));
		// The first load is a refresh.
		refresh();
	}
}
