/*
 * Receives the brand list for OCarSettingActivity, closes the progress dialog and, when brands
 * came back, sorts them and puts a new brand adapter on the list.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.model.CarBrandList;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.util.Collections;

final class OCarSettingCallback implements ResultCallback {
	final OCarSettingActivity activity;

	OCarSettingCallback(OCarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		CarBrandList list = (CarBrandList) object;

		activity.dismissProgressDialog();
		// A null or empty reply leaves any brand list already shown unchanged.
		if (list != null && 0 < list.brands.size()) {
			activity.brands = OCarSettingActivity.buildSortedList(activity, list.brands);

			// brandSorter orders the built list, and the adapter's letter headers depend on that
			// grouping.
			Collections.sort(activity.brands, activity.brandSorter);

			activity.brandAdapter = new OCarSettingBrandAdapter(
					activity, activity.brands);
			activity.brandList.setAdapter(activity.brandAdapter.init(
					activity, activity.brands));
		}
	}
}
