package com.pririvel.pinche.activitys;

import java.io.File;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * Each pick leaves its picture in a new tempPath, so the front and back File objects point to two
 * files.
 */
final class InitDrivingPhotoCallback implements VoidCallback {

  final InitDrivingActivity activity;

  InitDrivingPhotoCallback(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete() {
    if (activity.isFrontPhoto) {
      ImageFileUtils.showImage(activity.frontPhoto,
          ImageFileUtils.tempPath);
      activity.frontFile = new File(ImageFileUtils.tempPath);
    } else {
      ImageFileUtils.showImage(activity.backPhoto,
          ImageFileUtils.tempPath);
      activity.backFile = new File(ImageFileUtils.tempPath);
    }
  }
}
