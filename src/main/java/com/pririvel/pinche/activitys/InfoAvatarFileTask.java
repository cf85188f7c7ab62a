/*
 * Completion callback that saves the avatar image view's picture to the shared photo path, then
 * sets the info activity's avatarFile to that file.
 */
package com.pririvel.pinche.activitys;

import java.io.File;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class InfoAvatarFileTask implements VoidCallback {
    final InitInfoActivity activity;

    InfoAvatarFileTask(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        ImageFileUtils.saveToFile(activity.avatarImage, ImageFileUtils.photoPath);
        activity.avatarFile = new File(ImageFileUtils.photoPath);
    }
}
