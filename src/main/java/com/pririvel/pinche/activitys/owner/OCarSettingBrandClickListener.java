/*
 * When a brand row is tapped, it records that brand and asks the server for its series, which
 * OCarSettingModelCallback then shows.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;
import android.widget.AdapterView;

import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.SortableItem;

final class OCarSettingBrandClickListener implements
		AdapterView.OnItemClickListener {
	final OCarSettingActivity activity;

	OCarSettingBrandClickListener(OCarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// This is set before the request so the later series click can send this brand back.
		activity.selectedBrand = ((SortableItem) activity.brands
				.get(position));
		ApiRequests.requestSeriesByBrand(
				((SortableItem) activity.brands.get(position)).id,
				new OCarSettingModelCallback(this));
	}
}
