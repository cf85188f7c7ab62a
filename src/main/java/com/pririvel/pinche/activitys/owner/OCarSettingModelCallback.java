/*
 * Handles the series reply started by a brand tap: it stores the series on the activity and shows
 * them through a new adapter.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.model.FeedList;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OCarSettingModelCallback implements ResultCallback {
	final OCarSettingBrandClickListener listener;

	OCarSettingModelCallback(OCarSettingBrandClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Object object) {
		FeedList list = (FeedList) object;

		// A null reply leaves the old series shown. Each non-null reply gets a fresh adapter, so
		// selectedPosition starts again at -1.
		if (list != null) {
			listener.activity.models = list.items;
			listener.activity.modelAdapter = new OCarSettingModelAdapter(
					listener.activity);
			listener.activity.seriesList
					.setAdapter(listener.activity.modelAdapter.init(
							listener.activity, list.items));
		}
	}
}
