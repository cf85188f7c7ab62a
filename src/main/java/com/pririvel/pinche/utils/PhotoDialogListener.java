package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Answers the photo-source list (ImageFileUtils.photoChoices / options): item 0 starts the camera
 * (request code ImageFileUtils.REQUEST_CAMERA), item 1 the gallery (REQUEST_GALLERY), both for a
 * result to the activity. With toFile the camera writes the full picture to ImageFileUtils.tempPath;
 * without it the camera returns a small bitmap in the "data" extra.
 */
public final class PhotoDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final boolean toFile;

    public PhotoDialogListener(Activity activity, boolean toFile) {
        this.activity = activity;
        this.toFile = toFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (toFile) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileUtils.tempUri());
            }
            try {
                activity.startActivityForResult(camera, ImageFileUtils.REQUEST_CAMERA);
            } catch (RuntimeException e) {
                // A file:// output is refused from Android 7 on; the camera then returns its
                // small bitmap in the "data" extra instead.
                camera.removeExtra(MediaStore.EXTRA_OUTPUT);
                activity.startActivityForResult(camera, ImageFileUtils.REQUEST_CAMERA);
            }
        } else if (which == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            activity.startActivityForResult(pick, ImageFileUtils.REQUEST_GALLERY);
        }
        dialog.dismiss();
    }
}
