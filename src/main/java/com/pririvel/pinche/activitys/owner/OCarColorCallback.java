/*
 * Handles the reply to a color request for OCarColorActivity: it closes the progress dialog, then
 * either fills the color grid or shows a failure toast.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.App;
import com.pririvel.pinche.model.RecordList;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OCarColorCallback implements PairResultCallback {
	final OCarColorActivity activity;

	OCarColorCallback(OCarColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object first, Object second) {
		Integer result = (Integer) first;
		RecordList list = (RecordList) second;

		activity.dismissProgressDialog();

		// Code 1 stores the list and re-initialises the activity's one color adapter with the new
		// items. Other non-negative codes show "failed to get colors, please set the car brand
		// first", and negative codes only close the dialog.
		if (result == 1) {
			activity.colorList = list;

			activity.colorGrid.setAdapter(activity.colorAdapter.init(
					activity.getApplicationContext(),
					activity.colorList.items));
		} else if (0 <= result) {
			ToastUtils.show(App.getContext(), "获取颜色失败，请先设置车辆品牌");
		}
	}
}
