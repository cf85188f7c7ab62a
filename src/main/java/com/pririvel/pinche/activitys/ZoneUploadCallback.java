package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callback.ResultCallback;

final class ZoneUploadCallback implements ResultCallback {
	final ZoneAddActivity zoneAddActivity;

	ZoneUploadCallback(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void onComplete(Object resultObj) {
		String url = (String) resultObj;
		if (url != null) {
			zoneAddActivity.imagePaths.append(";");
			zoneAddActivity.imagePaths.append(url);
			int count = -1 + zoneAddActivity.imagePaths.toString().split(";").length;
			if ((zoneAddActivity.photoIndex < 6) && (count == zoneAddActivity.photoIndex - 1)) {
				ZoneAddActivity.access$1000(zoneAddActivity);
			}
			if ((zoneAddActivity.photoIndex == 6) && (count == zoneAddActivity.photoIndex)) {
				ZoneAddActivity.access$1000(zoneAddActivity);
			}
			if ((zoneAddActivity.uploadPending) && (zoneAddActivity.uploading)) {
				zoneAddActivity.submitZone(zoneAddActivity.contentInput.getText().toString().trim());
			}
		}
	}
}
