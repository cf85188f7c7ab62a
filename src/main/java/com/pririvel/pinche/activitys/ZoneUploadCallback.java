package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class ZoneUploadCallback implements ResultCallback {
	final ZoneAddActivity zoneAddActivity;

	ZoneUploadCallback(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void onResult(Object resultObj) {
		String url = (String) resultObj;
		if (url != null) {
			zoneAddActivity.imagePaths.append(";");
			zoneAddActivity.imagePaths.append(url);
			int count = -1 + zoneAddActivity.imagePaths.toString().split(";").length;
			if ((zoneAddActivity.photoIndex < 6) && (count == zoneAddActivity.photoIndex - 1)) {
				ZoneAddActivity.setUploading(zoneAddActivity);
			}
			if ((zoneAddActivity.photoIndex == 6) && (count == zoneAddActivity.photoIndex)) {
				ZoneAddActivity.setUploading(zoneAddActivity);
			}
			if ((zoneAddActivity.uploadPending) && (zoneAddActivity.uploading)) {
				zoneAddActivity.submitZone(zoneAddActivity.editText.getText().toString().trim());
			}
		}
	}
}
