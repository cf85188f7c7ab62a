/*
 * Marks the next picked image as the front photo, then opens the photo source dialog.
 * InitDrivingPhotoCallback reads that flag to store the result in frontPhoto and frontFile, so the
 * flag must be set before the dialog shows.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.view.View;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.PhotoDialogListener;

final class InitDrivingFrontPhotoClickListener implements View.OnClickListener {

  final InitDrivingActivity activity;

  InitDrivingFrontPhotoClickListener(InitDrivingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.isFrontPhoto = true;
    new AlertDialog.Builder(activity)
        .setItems(ImageFileUtils.options, new PhotoDialogListener(activity, true)).show();
  }
}
