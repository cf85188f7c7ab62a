/*
 * Handles the server reply to publishing a post, dismissing the dialog first. Status 1 toasts
 * success, sets RESULT_OK and finishes the add screen. Any other status calls setUploading, then
 * toasts failure for non-negative codes or a network error for -1. In every case the send text
 * turns black and the send layout becomes clickable again.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class ZoneAddSubmitCallback implements PairResultCallback {
	final ZoneAddActivity zoneAddActivity;

	ZoneAddSubmitCallback(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void onResult(Object statusObj, Object resultObj) {
		Integer status = (Integer) statusObj;
		zoneAddActivity.dismissProgressDialog();
		if (1 == status.intValue()) {
			ToastUtils.show(zoneAddActivity, "发布成功");
			zoneAddActivity.setResult(Activity.RESULT_OK);
			ActivityStack.getInstance().finishActivity(zoneAddActivity);
		} else {
			// The photos stay uploaded, so sending again posts them at once.
			ZoneAddActivity.setUploading(zoneAddActivity);
			if (status.intValue() >= 0) {
				ToastUtils.show(zoneAddActivity, "发布失败");
			} else {
				if (-1 == status.intValue()) {
					ToastUtils.show(zoneAddActivity, "网络访问失败");
				}
			}
		}
		zoneAddActivity.sendText.setTextColor(zoneAddActivity.getResources()
				.getColor(R.color.text_black));
		zoneAddActivity.sendLayout.setClickable(true);
	}
}
