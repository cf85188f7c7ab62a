package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Called on the upload thread; counts the photo on the main thread, where send() reads the flags.
 * A failed upload (null) is counted too, left out of the post, and the user is told.
 */
final class ZoneUploadCallback implements ResultCallback {
	final ZoneAddActivity zoneAddActivity;

	ZoneUploadCallback(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void onResult(Object resultObj) {
		zoneAddActivity.runOnUiThread(() -> {
			String url = (String) resultObj;
			if (url != null) {
				zoneAddActivity.imagePaths.append(";");
				zoneAddActivity.imagePaths.append(url);
			} else {
				zoneAddActivity.failedUploads += 1;
				ToastUtils.show(zoneAddActivity, "图片上传失败");
			}
			int count = -1 + zoneAddActivity.imagePaths.toString().split(";").length + zoneAddActivity.failedUploads;
			// Five photos and six both leave photoIndex at 6: with five the sixth slot is still empty.
			if ((zoneAddActivity.photoIndex < 6 || zoneAddActivity.photoViews[5].getDrawable() == null)
					&& (count == zoneAddActivity.photoIndex - 1)) {
				ZoneAddActivity.setUploading(zoneAddActivity);
			}
			if ((zoneAddActivity.photoIndex == 6) && (count == zoneAddActivity.photoIndex)) {
				ZoneAddActivity.setUploading(zoneAddActivity);
			}
			if ((zoneAddActivity.uploadPending) && (zoneAddActivity.uploading)) {
				zoneAddActivity.submitZone(zoneAddActivity.editText.getText().toString().trim());
			}
		});
	}
}
