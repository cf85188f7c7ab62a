package com.pririvel.pinche.activitys;

import com.pririvel.pinche.widget.BroadcastActionListener;

/**
 * Pulling NearbyActivity's list down reloads it; it has no more pages to load.
 */
final class NearbyRefreshListener implements BroadcastActionListener {
	final NearbyActivity activity;

	NearbyRefreshListener(NearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadNearby();
	}

	@Override
	public void onLoadMore() {
	}
}
