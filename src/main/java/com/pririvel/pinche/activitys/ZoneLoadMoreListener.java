/*
 * Load-more hook of the zone list: it calls loadData with type 3 and, unlike refresh, keeps the
 * items and the offset.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.listview.OnRefreshListener;

final class ZoneLoadMoreListener implements OnRefreshListener {
	final ZoneActivity zoneActivity;

	ZoneLoadMoreListener(ZoneActivity zoneActivity) {
		this.zoneActivity = zoneActivity;
	}

	@Override
	public final void onRefresh() {
		zoneActivity.loadData(3);
	}
}
