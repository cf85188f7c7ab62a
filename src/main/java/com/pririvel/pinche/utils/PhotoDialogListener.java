package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * Answers the photo-source list (ImageFileUtils.photoChoices / options): item 0 starts the camera
 * (request code ImageFileUtils.REQUEST_CAMERA), item 1 the gallery (REQUEST_GALLERY), both for a
 * result to the activity. With toFile the camera writes the full picture to ImageFileUtils.tempPath;
 * without it the camera returns a small bitmap in the "data" extra.
 */
public final class PhotoDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final boolean toFile;
    private final VoidCallback onDelete;

    public PhotoDialogListener(Activity activity, boolean toFile) {
        this(activity, toFile, null);
    }

    /** With onDelete, item 2 (ImageFileUtils.deleteChoices) runs it. */
    public PhotoDialogListener(Activity activity, boolean toFile, VoidCallback onDelete) {
        this.activity = activity;
        this.toFile = toFile;
        this.onDelete = onDelete;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These indices follow the order of ImageFileUtils.photoChoices.
        if (which == 0) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (toFile) {
                // tempUri creates a fresh file name and sets tempPath to it, which onPickerResult
                // checks afterwards.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileUtils.tempUri());
            }
            try {
                activity.startActivityForResult(camera, ImageFileUtils.REQUEST_CAMERA);
            } catch (RuntimeException e) {
                // A file:// output is refused from Android 7 on; the camera then returns its
                // small bitmap in the "data" extra instead.
                camera.removeExtra(MediaStore.EXTRA_OUTPUT);
                // Without EXTRA_OUTPUT, the file at tempPath stays absent, so onPickerResult falls
                // through to the "data" extra.
                activity.startActivityForResult(camera, ImageFileUtils.REQUEST_CAMERA);
            }
        } else if (which == 1) {
            // The result's getData() is a content URI, which onPickerResult copies into a new
            // tempPath.
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            activity.startActivityForResult(pick, ImageFileUtils.REQUEST_GALLERY);
        } else if (which == 2 && onDelete != null) {
            onDelete.onComplete();
        }
        // The dialog closes whichever item was chosen.
        dialog.dismiss();
    }
}
