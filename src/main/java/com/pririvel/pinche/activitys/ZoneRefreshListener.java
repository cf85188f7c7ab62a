/*
 * Pull-to-refresh hook: it clears the items and resets offset to 0 before calling loadData(2), so
 * paging starts again from the first item.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.listview.OnRefreshListener;

final class ZoneRefreshListener implements OnRefreshListener {
	final ZoneActivity zoneActivity;

	ZoneRefreshListener(ZoneActivity zoneActivity) {
		this.zoneActivity = zoneActivity;
	}

	@Override
	public final void onRefresh() {
		zoneActivity.clearItems();
		zoneActivity.offset = 0;
		zoneActivity.loadData(2);
	}
}
