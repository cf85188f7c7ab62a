package com.pririvel.pinche.activitys;

import java.io.File;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * Both photos come from the same tempPath, so each pick replaces that file. The front and back
 * File objects point to the same path.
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
