package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.RefreshLoadMoreListener;

/**
 * Pulling NearbyActivity's list down reloads it; it has no more pages to load.
 */
final class NearbyRefreshListener implements RefreshLoadMoreListener {
	final NearbyActivity activity;

	NearbyRefreshListener(NearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadNearby();
	}

	/**
	 * Does nothing; a pull-up leaves the list as it is.
	 */
	@Override
	public void onLoadMore() {
	}
}
