/*
 * Completion callback that writes the identity photo view's image to the shared photo path, then
 * points the activity's photoFile at that same path.
 */
package com.pririvel.pinche.activitys;

import java.io.File;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class IdentityPhotoTask implements VoidCallback {
    final InitIdentityActivity activity;

    IdentityPhotoTask(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        ImageFileUtils.saveToFile(activity.photoView, ImageFileUtils.photoPath);
        activity.photoFile = new File(ImageFileUtils.photoPath);
    }
}
